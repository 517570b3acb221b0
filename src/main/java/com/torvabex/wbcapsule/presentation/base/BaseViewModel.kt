/*
 * Base for event-driven view models: views call setEvent, events pass through a shared flow to
 * handleEvent, which updates the state flow or sends one-off effects over a channel. A listener
 * coroutine started at construction links events to handleEvent.
 */
package com.torvabex.wbcapsule.presentation.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

abstract class BaseViewModel<Action : UiAction, State : UiState, Effect : UiEffect> : ViewModel() {
    private val initialState by lazy { createInitialState() }
    var showDialog = true

    val currentState: State
        get() = uiState.value

    private val _uiState: MutableStateFlow<State> = MutableStateFlow(initialState)
    val uiState = _uiState.asStateFlow()

    /**
     * Has no replay or buffer, so an event emitted while no listener collects is dropped.
     */
    private val _uiAction = MutableSharedFlow<Action>()
    private val uiAction = _uiAction.asSharedFlow()

    /**
     * A rendezvous channel: each effect goes to one collector, and send waits until it is taken.
     */
    private val _uiEffect = Channel<Effect>()
    val uiEffect = _uiEffect.receiveAsFlow()

    init {
        initListener()
    }

    abstract fun createInitialState(): State

    abstract fun handleEvent(event: Action)

    fun setEvent(event: Action) {
        viewModelScope.launch { _uiAction.emit(event) }
    }

    fun clearAllWorks(){
        // Cancels every child job, the event listener included, so it is started again below or
        // later events would go unhandled.
        viewModelScope.coroutineContext.cancelChildren() //clear all works
        initListener()                                   //new listener
    }

    fun setState(state: State) {
            _uiState.value = state
    }
    protected fun setStateOnDispatcher(state: State) {
        viewModelScope.launch(Dispatchers.IO) { _uiState.value = state }
    }
    protected fun setEffect(builder: () -> Effect) {
        val effectValue = builder()
        viewModelScope.launch { _uiEffect.send(effectValue) }
    }

    private fun initListener() {
        viewModelScope.launch {
            uiAction.collect { handleEvent(it) }
        }
    }

}
