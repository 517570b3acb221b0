/*
 * Defines what the schemes screen and its view model exchange: lifecycle and click actions, state
 * holding a loading flag, the scheme list and a selected id, and one effect for opening another
 * screen.
 */
package com.torvabex.wbcapsule.presentation.ui.schemes

import com.torvabex.wbcapsule.model.domain.SchemeItemEntity
import com.torvabex.wbcapsule.presentation.base.UiAction
import com.torvabex.wbcapsule.presentation.base.UiEffect
import com.torvabex.wbcapsule.presentation.base.UiState

class SchemesContract {
    sealed class Action : UiAction {
        object OnUiReady : Action()
        object OnUiDestroy : Action()
        class OnSchemeClicked(val id: Int) : Action()
    }

    data class State(
        val isLoading: Boolean = false,
        val data: List<SchemeItemEntity> = emptyList(),
        val selectedSchemeId: Int = 0
    ) : UiState

    sealed class Effect : UiEffect {
        object OpenCapsuleScreen : Effect()
    }
}
