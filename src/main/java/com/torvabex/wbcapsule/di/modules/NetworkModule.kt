/*
 * Creates a single ApiClient and exposes both its Retrofit instance and the REST API from it, so
 * error mapping and requests share one Retrofit setup.
 */
package com.torvabex.wbcapsule.di.modules

import android.content.Context

import com.torvabex.wbcapsule.BuildConfig
import com.torvabex.wbcapsule.data.remote.ApiClient
import com.torvabex.wbcapsule.data.remote.MockRestApi
import com.torvabex.wbcapsule.data.remote.WbCapsuleRestApi
import com.torvabex.wbcapsule.di.AppScope

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

@Module
class NetworkModule {

    @AppScope
    @Provides
    fun provideBaseApiClient(): ApiClient {
        return ApiClient()
    }

    @AppScope
    @Provides
    fun provideRetrofit(apiClient: ApiClient): Retrofit {
        return apiClient.retrofit
    }

    @AppScope
    @Provides
    fun provideAppApiClient(apiClient: ApiClient, context: Context): WbCapsuleRestApi =
        if (BuildConfig.MOCK) MockRestApi(context)
        else apiClient.createApiClient(WbCapsuleRestApi::class.java)
}
