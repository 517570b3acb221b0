package com.torvabex.wbcapsule.data

import com.torvabex.wbcapsule.model.domain.ErrorEntity

/**
 * Error keeps T so both cases fit the same Response<T> in a chain.
 */
sealed class Response<T> {
    class Success<T>(val data: T) : Response<T>()
    class Error<T>(val error: ErrorEntity) : Response<T>()
}
