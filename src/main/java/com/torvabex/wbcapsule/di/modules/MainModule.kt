/*
 * Builds the use cases for a feature component, each kept once per @FeatureScope instance. Two
 * read local data through JsonHelper and return plain lists; the other four go through the
 * app-scoped AppRepository and return Response values. Dagger tells the bindings apart by their
 * full generic return types, so a screen asks for, say, UseCase<String, Response<BrandsEntity>>
 * rather than a class name.
 */
package com.torvabex.wbcapsule.di.modules

import com.torvabex.wbcapsule.data.Response
import com.torvabex.wbcapsule.di.FeatureScope
import com.torvabex.wbcapsule.domain.UseCase
import com.torvabex.wbcapsule.domain.mappers.Mapper
import com.torvabex.wbcapsule.domain.repositories.AppRepository
import com.torvabex.wbcapsule.domain.usecases.GetBrandsUseCase
import com.torvabex.wbcapsule.domain.usecases.GetCategoriesUseCase
import com.torvabex.wbcapsule.domain.usecases.GetImageLinkUseCase
import com.torvabex.wbcapsule.domain.usecases.GetProductsUseCase
import com.torvabex.wbcapsule.domain.usecases.GetSchemesUseCase
import com.torvabex.wbcapsule.domain.usecases.PostFeedbackUseCase
import com.torvabex.wbcapsule.model.domain.BrandsEntity
import com.torvabex.wbcapsule.model.domain.CategoryEntity
import com.torvabex.wbcapsule.model.domain.ClothesEntity
import com.torvabex.wbcapsule.model.domain.ErrorEntity
import com.torvabex.wbcapsule.model.domain.FeedbackEntity
import com.torvabex.wbcapsule.model.domain.ImageLinkEntity
import com.torvabex.wbcapsule.model.domain.ProductsEntity
import com.torvabex.wbcapsule.model.domain.SchemeEntity
import com.torvabex.wbcapsule.utils.helpers.JsonHelper

import dagger.Module
import dagger.Provides

@Module
class MainModule {

    /**
     * Takes Unit as input and gets no error mapper, unlike the remote use cases below.
     */
    @FeatureScope
    @Provides
    fun provideGetSchemesUseCase(jsonHelper: JsonHelper): UseCase<Unit, List<SchemeEntity>> {
        return GetSchemesUseCase(jsonHelper)
    }

    @FeatureScope
    @Provides
    fun provideGetCategoriesUseCase(jsonHelper: JsonHelper): UseCase<Unit, List<CategoryEntity>> {
        return GetCategoriesUseCase(jsonHelper)
    }

    /**
     * The remote use cases wrap results in Response. They turn a Throwable into ErrorEntity
     * through the app-scoped mapper, and call the app-scoped AppRepository.
     */
    @FeatureScope
    @Provides
    fun provideGetRemoteBrandsUseCase(
        appRepository: AppRepository,
        errorEntityMapper: Mapper<Throwable, ErrorEntity>
    ): UseCase<String, Response<BrandsEntity>> {
        return GetBrandsUseCase(
            appRepository = appRepository,
            errorEntityMapper = errorEntityMapper
        )
    }

    /**
     * Adding another provider with exactly this return type to the same component is a
     * duplicate-binding compile error.
     */
    @FeatureScope
    @Provides
    fun provideGetProductsUseCase(
        appRepository: AppRepository,
        errorEntityMapper: Mapper<Throwable, ErrorEntity>
    ): UseCase<ClothesEntity, Response<ProductsEntity>> {
        return GetProductsUseCase(
            appRepository = appRepository,
            errorEntityMapper = errorEntityMapper
        )
    }

    /**
     * Has the same String input as the brands use case; only the Response<ImageLinkEntity> output
     * keeps the two bindings distinct, so giving both the same output type would make Dagger
     * report a duplicate binding.
     */
    @FeatureScope
    @Provides
    fun provideGetImageLinkUseCase(
        appRepository: AppRepository,
        errorEntityMapper: Mapper<Throwable, ErrorEntity>
    ): UseCase<String, Response<ImageLinkEntity>> {
        return GetImageLinkUseCase(
            appRepository = appRepository,
            errorEntityMapper = errorEntityMapper
        )
    }

    /**
     * Returns Response<Unit>: the caller learns only success or an ErrorEntity, with no payload.
     */
    @FeatureScope
    @Provides
    fun providePostFeedbackUseCase(
        appRepository: AppRepository,
        errorEntityMapper: Mapper<Throwable, ErrorEntity>
    ): UseCase<FeedbackEntity, Response<Unit>> {
        return PostFeedbackUseCase(
            appRepository = appRepository,
            errorEntityMapper = errorEntityMapper
        )
    }
}
