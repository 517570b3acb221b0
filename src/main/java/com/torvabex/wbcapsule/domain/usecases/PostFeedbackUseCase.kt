/*
 * Posts a FeedbackEntity through AppRepository and reports the outcome as a Response, with Success
 * on return or Error holding the mapped ErrorEntity on failure.
 */
package com.torvabex.wbcapsule.domain.usecases

import com.torvabex.wbcapsule.data.Response
import com.torvabex.wbcapsule.domain.UseCase
import com.torvabex.wbcapsule.domain.mappers.Mapper
import com.torvabex.wbcapsule.domain.repositories.AppRepository
import com.torvabex.wbcapsule.model.domain.ErrorEntity
import com.torvabex.wbcapsule.model.domain.FeedbackEntity

import timber.log.Timber

internal class PostFeedbackUseCase(
    private val appRepository: AppRepository,
    private val errorEntityMapper: Mapper<Throwable, ErrorEntity>
) : UseCase<FeedbackEntity, Response<Unit>> {

    /**
     * Any Throwable from the repository call is logged and mapped into Response.Error, so callers
     * receive a value instead of an exception.
     */
    override suspend fun doWork(data: FeedbackEntity): Response<Unit> = try {
        appRepository.postFeedback(data)
        Response.Success(Unit)
    } catch (error: Throwable) {
        Timber.e(error, "Error was occurred during network call")
        Response.Error(errorMapper(error))
    }

    private val errorMapper: (Throwable) -> ErrorEntity = { error ->
        errorEntityMapper.map(error)
    }
}
