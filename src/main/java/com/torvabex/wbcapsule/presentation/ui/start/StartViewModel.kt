/*
 * Turns start-screen actions into navigation effects. A CheckPreferences action loads the initial
 * preferences on the ViewModel's coroutine scope. Depending on the stored scheme id, it then emits
 * a single effect that opens either the scheme check screen or the capsule screen.
 */
package com.torvabex.wbcapsule.presentation.ui.start

import androidx.lifecycle.viewModelScope
import com.torvabex.wbcapsule.domain.repositories.UserPreferencesRepository
import com.torvabex.wbcapsule.presentation.base.BaseViewModel
import com.torvabex.wbcapsule.presentation.ui.start.StartContract.Action
import com.torvabex.wbcapsule.presentation.ui.start.StartContract.Effect
import com.torvabex.wbcapsule.presentation.ui.start.StartContract.State
import javax.inject.Inject
import kotlinx.coroutines.launch

class StartViewModel @Inject constructor(private val userPreferencesRepository: UserPreferencesRepository) : BaseViewModel<Action, State, Effect>() {

    override fun createInitialState(): State {
        return State()
    }

    override fun handleEvent(event: Action) {
        when (event) {
            Action.OnUiReady -> {}
            Action.OnUiDestroy -> clearAllWorks()
            Action.CheckPreferences -> fetchData()
        }
    }

    private fun fetchData() {
        viewModelScope.launch {
            val userPreferences = userPreferencesRepository.fetchInitialPreferences()
            // A scheme id of zero sends the user to choose a scheme, while any other value, such
            // as 3, goes straight to the capsule screen.
            if (userPreferences.schemeId == 0) {
                setEffect { Effect.OpenCheckSchemeScreen }
            } else {
                setEffect { Effect.OpenCapsuleScreen }
            }
        }
    }

}
