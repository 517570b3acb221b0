/*
 * Declares the feedback screen's contract: actions sent to the view model, the state it publishes,
 * and one-shot effects it emits.
 */
package com.torvabex.wbcapsule.presentation.ui.feedback

import com.torvabex.wbcapsule.model.domain.FeedbackEntity
import com.torvabex.wbcapsule.presentation.base.UiAction
import com.torvabex.wbcapsule.presentation.base.UiEffect
import com.torvabex.wbcapsule.presentation.base.UiState

class FeedbackContract {

    sealed class Action : UiAction {

        object OnUiReady : Action()
        object OnUiDestroy : Action()

        data class OnSendClick(
            val feedback: FeedbackEntity
        ) : Action()
    }

    /**
     * Holds only a loading flag, false until a send starts.
     */
    data class State(
        val isLoading: Boolean = false
    ) : UiState

    sealed class Effect : UiEffect {
        object ShowError : Effect()
        object CloseFragment : Effect()
    }
}
