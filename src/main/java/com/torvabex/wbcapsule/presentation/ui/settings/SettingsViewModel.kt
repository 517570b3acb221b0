/*
 * Drives the settings screen: OnUiReady fills the list and OnUiDestroy runs the base class
 * cleanup. The list is fixed, with four setting rows followed by a version row that carries the
 * build's version name, and nothing is read from storage.
 */
package com.torvabex.wbcapsule.presentation.ui.settings

import androidx.lifecycle.viewModelScope
import com.torvabex.wbcapsule.BuildConfig
import com.torvabex.wbcapsule.model.domain.SettingEntity
import com.torvabex.wbcapsule.model.domain.SettingType
import com.torvabex.wbcapsule.presentation.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class SettingsViewModel @Inject constructor():
    BaseViewModel<SettingsContract.Action, SettingsContract.State, SettingsContract.Effect>()
{

    override fun createInitialState() = SettingsContract.State()

    override fun handleEvent(event: SettingsContract.Action) {
        when(event) {
            SettingsContract.Action.OnUiReady -> fetchData()
            SettingsContract.Action.OnUiDestroy -> clearAllWorks()
        }
    }

    private fun fetchData() {
        viewModelScope.launch {

            val settings = listOf(
                SettingEntity.Setting(SettingType.SCHEME),
                SettingEntity.Setting(SettingType.FEEDBACK),
                SettingEntity.Setting(SettingType.SHARE),
                SettingEntity.Setting(SettingType.RATE),
                SettingEntity.Version(BuildConfig.VERSION_NAME),
            )

            // The new State replaces the old one whole, so isLoading resets to false and any
            // earlier data is discarded.
            setState(
                SettingsContract.State(
                    data = settings
                )
            )
        }
    }
}
