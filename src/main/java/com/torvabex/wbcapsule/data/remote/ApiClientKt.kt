package com.torvabex.wbcapsule.data.remote

/**
 * Retrofit needs the base URL to end in "/" to resolve relative endpoint paths.
 */
const val API_URL = "https://capsule-api.example/api/v1/"
