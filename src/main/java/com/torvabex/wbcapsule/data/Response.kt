/*
 * Models a call result as either a success holding data or an error holding an ErrorEntity.
 * Chainable callbacks run only for the matching case, and doWithCatching logs any thrown exception
 * and maps it to an Error.
 */
package com.torvabex.wbcapsule.data

import com.torvabex.wbcapsule.model.domain.ErrorEntity
import timber.log.Timber

sealed class Response<T> {
    class Success<T>(val data: T) : Response<T>()
    class Error<T>(val error: ErrorEntity) : Response<T>()
}

fun <T> Response<T>.doOnSuccess(block: Response.Success<T>.() -> Unit): Response<T> {
    if (this is Response.Success) block()
    // Returns the receiver unchanged so that doOnSuccess and doOnError can be chained.
    return this
}

// Cancellation errors are not passed to the error handler
fun <T> Response<T>.doOnError(block: Response.Error<T>.() -> Unit): Response<T> {
    if (this is Response.Error && this.error !is ErrorEntity.CancelError){
        block()
    }
    return this
}

inline fun <T> doWithCatching(
    networkCall: () -> T,
    errorMapper: (Throwable) -> ErrorEntity
): Response<T> {
    return try {
        Response.Success(networkCall())
    } catch (throwable: Throwable) {
        Timber.e(throwable, "Error was occurred during network call")
        Response.Error(errorMapper(throwable))
    }
}
