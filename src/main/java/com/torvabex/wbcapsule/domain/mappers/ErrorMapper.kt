/*
 * Turns any Throwable from a call into an ErrorEntity. map sorts by exception type and sends HTTP
 * failures to mapHttpException, which groups them by status code. Some codes go on to
 * parseBackendHttpException, which reads the error body with the ErrorResponse converter of the
 * injected Retrofit instance.
 */
package com.torvabex.wbcapsule.domain.mappers

import com.torvabex.wbcapsule.model.data.responses.ErrorResponse
import com.torvabex.wbcapsule.model.domain.BackendErrorType
import com.torvabex.wbcapsule.model.domain.ErrorEntity
import retrofit2.HttpException
import retrofit2.Retrofit
import timber.log.Timber
import java.io.IOException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class ErrorMapper(
    private val retrofit: Retrofit
) : Mapper<Throwable, ErrorEntity> {
    override fun map(from: Throwable): ErrorEntity {
        // Branch order matters here: the three specific types are all Exceptions, so they must
        // come before the is Exception branch, and Throwables that are not Exceptions fall to
        // else.
        return when (from) {
            is HttpException -> mapHttpException(from)
            is CancellationException -> ErrorEntity.CancelError
            is SocketTimeoutException -> ErrorEntity.SocketTimeoutError
            is Exception -> ErrorEntity.UnknownError
            is ErrorEntity -> from
            else -> ErrorEntity.UnknownError
        }
    }

    private fun mapHttpException(e: HttpException): ErrorEntity {
        return when (e.code()) {
            // Status 400 and 404 keep the code and Retrofit's HTTP status message, and the body is
            // not read.
            HttpURLConnection.HTTP_BAD_REQUEST,
            HttpURLConnection.HTTP_NOT_FOUND,
            -> parseHttpException(e)

            // These statuses carry a backend error body to parse. Any code not listed anywhere
            // below, such as 401 or 409, gives UnknownError.
            UNPROCESSABLE_ENTITY_CODE,
            LOCKED_CODE,
            HttpURLConnection.HTTP_PRECON_FAILED,
            EXPECTATION_FAILED_CODE,
            UNPROCESSABLE_TOO_EARLY_CODE,
            -> parseBackendHttpException(e)

            HttpURLConnection.HTTP_INTERNAL_ERROR -> ErrorEntity.ServerError
            HttpURLConnection.HTTP_BAD_GATEWAY -> ErrorEntity.ServerError
            HttpURLConnection.HTTP_UNAVAILABLE -> ErrorEntity.ServerError
            HttpURLConnection.HTTP_GATEWAY_TIMEOUT -> ErrorEntity.ServerError
            HttpURLConnection.HTTP_FORBIDDEN -> ErrorEntity.UnAuthorisedError
            else -> ErrorEntity.UnknownError
        }
    }

    private fun parseHttpException(e: HttpException): ErrorEntity {
        return ErrorEntity.HttpError(e.code(), e.message())
    }

    private fun parseBackendHttpException(e: HttpException): ErrorEntity {
        val responseBody = e.response()?.errorBody()
        val parser = retrofit.responseBodyConverter<ErrorResponse>(
            ErrorResponse::class.java, emptyArray<Annotation>()
        )
        return try {
            // A missing body or a null converter result gives UnknownError, and these returns
            // leave the whole function.
            if (responseBody == null) return ErrorEntity.UnknownError
            val errorResponse = parser.convert(responseBody) ?: return ErrorEntity.UnknownError
            ErrorEntity.BackendError(
                errorCode = e.code(),
                errorType = BackendErrorType.get(errorResponse.code ?: "UNKNOWN"),
                errorMsg = errorResponse.message
                    ?: errorResponse.error
                    ?: e.message
                    ?: "",
                failedChecks = errorResponse.failedChecks?.toMutableMap() ?: mutableMapOf(),
            )
        } catch (e: IOException) {
            // Only an IOException raised while reading the body is caught here.
            Timber.e(e, "Error during parsing backend exception")
            ErrorEntity.UnknownError
        }
    }

    /**
     * Status codes for which HttpURLConnection has no constant.
     */
    companion object {
        private const val EXPECTATION_FAILED_CODE = 417
        private const val UNPROCESSABLE_ENTITY_CODE = 422
        private const val LOCKED_CODE = 423
        private const val UNPROCESSABLE_TOO_EARLY_CODE = 425
    }
}
