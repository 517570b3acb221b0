/*
 * Groups the start screen's contract: three Actions, a State holding one loading flag, and two
 * Effects each naming a screen to open.
 */
package com.torvabex.wbcapsule.presentation.ui.start

import com.torvabex.wbcapsule.presentation.base.UiAction
import com.torvabex.wbcapsule.presentation.base.UiEffect
import com.torvabex.wbcapsule.presentation.base.UiState

class StartContract {
    sealed class Action : UiAction {
        object OnUiReady : Action()
        object OnUiDestroy : Action()
        object CheckPreferences : Action()
    }

    /**
     * A fresh State starts not loading.
     */
    data class State(
        val isLoading: Boolean = false,
    ) : UiState

    sealed class Effect : UiEffect {
        object OpenCheckSchemeScreen : Effect()
        object OpenCapsuleScreen : Effect()
    }
}
