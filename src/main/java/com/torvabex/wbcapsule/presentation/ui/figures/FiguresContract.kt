/*
 * Groups the figures screen's actions, one-shot effects and state as nested types implementing the
 * base UiAction, UiEffect and UiState interfaces.
 */
package com.torvabex.wbcapsule.presentation.ui.figures

import com.torvabex.wbcapsule.model.domain.FigureEntity
import com.torvabex.wbcapsule.presentation.base.UiAction
import com.torvabex.wbcapsule.presentation.base.UiEffect
import com.torvabex.wbcapsule.presentation.base.UiState

class FiguresContract {

    sealed class Action : UiAction {
        object OnUiReady : Action()
        object OnUiDestroy : Action()
    }

    sealed class Effect : UiEffect {
        object ShowError : Effect()
        object CloseFragment : Effect()
    }

    /**
     * Defaults describe an idle screen with no figures, so a State can be built before any data
     * arrives.
     */
    data class State(
        val isLoading: Boolean = false,
        val data: List<FigureEntity> = emptyList()
    ) : UiState

}
