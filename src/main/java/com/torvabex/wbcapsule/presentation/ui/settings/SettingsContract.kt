/*
 * Defines the settings screen's contract: two lifecycle actions the view sends, and a state
 * holding a loading flag and the rows to show.
 */
package com.torvabex.wbcapsule.presentation.ui.settings

import com.torvabex.wbcapsule.model.domain.SettingEntity
import com.torvabex.wbcapsule.presentation.base.UiAction
import com.torvabex.wbcapsule.presentation.base.UiEffect
import com.torvabex.wbcapsule.presentation.base.UiState

class SettingsContract
{
    sealed class Action: UiAction {
        object OnUiReady: Action()
        object OnUiDestroy : Action()
    }

    // Both fields have defaults, so State() is the empty, not-loading start.
    data class State(
        val isLoading: Boolean = false,
        val data: List<SettingEntity> = emptyList()
    ): UiState

    sealed class Effect: UiEffect {

    }
}
