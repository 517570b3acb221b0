/*
 * Models the failures the app distinguishes as one sealed Throwable hierarchy, so they can be
 * thrown and matched exhaustively in a when. Object cases carry a string resource for a message to
 * the user, while data cases carry codes and text instead.
 */
package com.torvabex.wbcapsule.model.domain

import com.torvabex.wbcapsule.R
import com.torvabex.wbcapsule.model.data.responses.FieldError

/**
 * messageToUserRes defaults to null; HttpError, BackendError and CancelError keep that default, so
 * callers must handle a missing message.
 */
sealed class ErrorEntity(val messageToUserRes: Int? = null) : Throwable() {

    data class HttpError(
        val errorCode: Int,
        val errorMsg: String,
    ) : ErrorEntity()

    data class BackendError(
        val errorCode: Int,
        val errorType: BackendErrorType,
        val errorMsg: String,
        val failedChecks: MutableMap<String, FieldError> = mutableMapOf(),
    ) : ErrorEntity()

    object UnAuthorisedError : ErrorEntity(R.string.ocs_error_unauthorised_error_text)

    object UnknownError : ErrorEntity(R.string.ocs_error_server_error_text)

    object InternetError : ErrorEntity(R.string.ocs_error_missing_internet_text)

    object CancelError : ErrorEntity()

    object SocketTimeoutError : ErrorEntity(R.string.ocs_error_server_error_text)

    object ServerError : ErrorEntity(R.string.ocs_error_server_error_text)
}
