/*
 * Provides two shared app-scoped helpers: an error mapper built on the Retrofit instance from the
 * network bindings, and one cache storage that AppModule passes into the app repository, so cached
 * data is shared app-wide.
 */
package com.torvabex.wbcapsule.di.modules

import com.torvabex.wbcapsule.data.repository.cache.CacheStorageImpl
import com.torvabex.wbcapsule.di.AppScope
import com.torvabex.wbcapsule.domain.cache.CacheStorage
import com.torvabex.wbcapsule.domain.mappers.ErrorMapper
import com.torvabex.wbcapsule.domain.mappers.Mapper
import com.torvabex.wbcapsule.model.domain.ErrorEntity

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

@Module
class CoreModule {

    @AppScope
    @Provides
    fun provideErrorMapper(retrofit: Retrofit): Mapper<Throwable, ErrorEntity> {
        return ErrorMapper(retrofit)
    }

    @AppScope
    @Provides
    fun provideCacheStorage(): CacheStorage {
        return CacheStorageImpl()
    }
}
