/*
 * Declares the action, state and effect types of the questionary UI, grouped under one contract
 * class.
 */
package com.torvabex.wbcapsule.presentation.ui.questionary

import com.torvabex.wbcapsule.model.domain.SchemeType
import com.torvabex.wbcapsule.presentation.base.UiAction
import com.torvabex.wbcapsule.presentation.base.UiEffect
import com.torvabex.wbcapsule.presentation.base.UiState

class QuestionaryContract {
    sealed class Action : UiAction {
        object OnUiReady : Action()
        object OnUiDestroy : Action()
        /**
         * The only action that carries data.
         */
        class OnCheckSchemeType(val schemeType: SchemeType) : Action()
    }

    /**
     * By default the state is not loading and holds SchemeType.NONE.
     */
    data class State(val isLoading: Boolean = false, val data: SchemeType = SchemeType.NONE) :
        UiState

    sealed class Effect : UiEffect
}
