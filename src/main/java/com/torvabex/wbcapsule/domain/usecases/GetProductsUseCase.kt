/*
 * Loads products matching a ClothesEntity from AppRepository and wraps the result in Response,
 * logging and mapping any Throwable into an ErrorEntity as the other repository use cases do.
 */
package com.torvabex.wbcapsule.domain.usecases

import com.torvabex.wbcapsule.data.Response
import com.torvabex.wbcapsule.domain.UseCase
import com.torvabex.wbcapsule.domain.mappers.Mapper
import com.torvabex.wbcapsule.domain.repositories.AppRepository
import com.torvabex.wbcapsule.model.domain.ClothesEntity
import com.torvabex.wbcapsule.model.domain.ErrorEntity
import com.torvabex.wbcapsule.model.domain.ProductsEntity
import com.torvabex.wbcapsule.utils.getWbColor
import timber.log.Timber

class GetProductsUseCase(
    private val appRepository: AppRepository,
    private val errorEntityMapper: Mapper<Throwable, ErrorEntity>
) : UseCase<ClothesEntity, Response<ProductsEntity>> {

    private val errorMapper = { error: Throwable -> errorEntityMapper.map(error) }

    override suspend fun doWork(data: ClothesEntity): Response<ProductsEntity> {
        return try {
            // The request uses the clothing type's title and the title of the color that
            // getWbColor derives from the user's chosen color.
            val response = appRepository.getProducts(data.type.title, data.userColor.getWbColor().title, data.brands.joinToString { ";" })
            Response.Success(response)
        } catch (e: Throwable) {
            // The log message is the same for every failure; the throwable itself carries the
            // detail.
            Timber.e(e, "Error was occurred during network call")
            Response.Error(errorMapper(e))
        }
    }

}
