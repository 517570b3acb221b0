/*
 * Drives the feedback screen: handleEvent routes actions, a send click posts the feedback through
 * the injected use case inside viewModelScope, and the response becomes either a close effect or
 * an error effect.
 */
package com.torvabex.wbcapsule.presentation.ui.feedback

import androidx.lifecycle.viewModelScope
import com.torvabex.wbcapsule.data.Response
import com.torvabex.wbcapsule.domain.UseCase
import com.torvabex.wbcapsule.model.domain.ErrorEntity
import com.torvabex.wbcapsule.model.domain.FeedbackEntity
import com.torvabex.wbcapsule.presentation.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

@JvmSuppressWildcards
class FeedbackViewModel @Inject constructor(
    private val postFeedbackUseCase: UseCase<FeedbackEntity, Response<Unit>>,
): BaseViewModel<FeedbackContract.Action, FeedbackContract.State, FeedbackContract.Effect>() {

    override fun createInitialState(): FeedbackContract.State = FeedbackContract.State()

    override fun handleEvent(event: FeedbackContract.Action) {
        when (event) {
            FeedbackContract.Action.OnUiReady -> Unit
            FeedbackContract.Action.OnUiDestroy -> clearAllWorks()
            is FeedbackContract.Action.OnSendClick -> send(event.feedback)
        }
    }

    private fun send(feedback: FeedbackEntity) {
        viewModelScope.launch {
            // Loading is set before the request and is not reset anywhere in this class; success
            // closes the screen, and errors go through processError.
            setState(FeedbackContract.State(isLoading = true))
            when (val response = async { postFeedbackUseCase.doWork(feedback) }.await()) {
                is Response.Success -> setEffect { FeedbackContract.Effect.CloseFragment }
                is Response.Error -> processError(response.error)
                else -> processError()
            }
        }
    }

    private fun processError(errorEntity: ErrorEntity? = null){
        // A cancellation error is ignored; any other error, or a response that is neither Success
        // nor Error (passed as null), clears work and shows the error.
        if (errorEntity !is ErrorEntity.CancelError) {
            clearAllWorks()
            setEffect { FeedbackContract.Effect.ShowError }
        }
    }
}
