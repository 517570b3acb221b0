/*
 * Loads the stored user preferences and exposes their scheme type as screen state, and writes a
 * newly chosen scheme type back to the same repository. handleEvent sends each action to its
 * handler. The load and the save each run as a coroutine in viewModelScope, so they stop when the
 * view model is cleared.
 */
package com.torvabex.wbcapsule.presentation.ui.questionary

import androidx.lifecycle.viewModelScope
import com.torvabex.wbcapsule.domain.repositories.UserPreferencesRepository
import com.torvabex.wbcapsule.model.domain.SchemeType
import com.torvabex.wbcapsule.presentation.base.BaseViewModel
import com.torvabex.wbcapsule.presentation.ui.questionary.QuestionaryContract.Action
import com.torvabex.wbcapsule.presentation.ui.questionary.QuestionaryContract.Effect
import com.torvabex.wbcapsule.presentation.ui.questionary.QuestionaryContract.State
import javax.inject.Inject
import kotlinx.coroutines.launch

class QuestionaryViewModel @Inject constructor(
    private val userPreferencesRepository: UserPreferencesRepository
) : BaseViewModel<Action, State, Effect>() {

    override fun createInitialState(): State = State()

    override fun handleEvent(event: Action) {
        when (event) {
            Action.OnUiReady -> fetchData()
            Action.OnUiDestroy -> clearAllWorks()
            is Action.OnCheckSchemeType -> updateSchemeType(event.schemeType)
        }
    }

    private fun fetchData() {
        viewModelScope.launch {
            val preferences = userPreferencesRepository.fetchInitialPreferences()
            // Builds a new State instead of copying the current one, so any other State fields go
            // back to their defaults.
            setState(State(data = preferences.schemeType))
        }
    }

    private fun updateSchemeType(schemeType: SchemeType) {
        viewModelScope.launch {
            // This only stores the choice; state is not changed here, so data shows the new type
            // only after fetchData runs again.
            userPreferencesRepository.updateSchemeType(schemeType)
        }
    }

}
