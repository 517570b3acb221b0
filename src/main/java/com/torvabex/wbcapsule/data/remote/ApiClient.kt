package com.torvabex.wbcapsule.data.remote

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds Retrofit on API_URL, or on the JVM system property "api.url" when it is set.
 */
class ApiClient {

    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl())
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    fun <T> createApiClient(service: Class<T>): T = retrofit.create(service)

    companion object {
        fun baseUrl(): String = System.getProperty("api.url") ?: API_URL
    }
}

/**
 * Retrofit needs the base URL to end in "/" to resolve relative endpoint paths.
 */
const val API_URL = "https://capsule-api.example/api/v1/"
