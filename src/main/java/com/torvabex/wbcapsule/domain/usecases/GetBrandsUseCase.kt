/*
 * Asks AppRepository for brands using the input string and turns the outcome into a Response.
 * Success wraps the result. Any Throwable is logged with Timber and mapped by the injected mapper
 * into an ErrorEntity inside Response.Error, so callers receive failures as values.
 */
package com.torvabex.wbcapsule.domain.usecases

import com.torvabex.wbcapsule.data.Response
import com.torvabex.wbcapsule.domain.UseCase
import com.torvabex.wbcapsule.domain.mappers.Mapper
import com.torvabex.wbcapsule.domain.repositories.AppRepository
import com.torvabex.wbcapsule.model.domain.BrandsEntity
import com.torvabex.wbcapsule.model.domain.ErrorEntity
import timber.log.Timber

class GetBrandsUseCase(
    private val appRepository: AppRepository,
    private val errorEntityMapper: Mapper<Throwable, ErrorEntity>
) : UseCase<String, Response<BrandsEntity>> {

    private val errorMapper = { error: Throwable -> errorEntityMapper.map(error) }

    override suspend fun doWork(data: String): Response<BrandsEntity> {
        return try {
            val response = appRepository.getBrands(data)
            Response.Success(response)
        } catch (e: Throwable) {
            Timber.e(e, "Error was occurred during network call")
            Response.Error(errorMapper(e))
        }
    }

}
