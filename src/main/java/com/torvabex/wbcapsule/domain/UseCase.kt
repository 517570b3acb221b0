/*
 * Contract for suspending work that turns one request into one response.
 */
package com.torvabex.wbcapsule.domain

interface UseCase<in REQUEST, out RESPONSE> {

    suspend fun doWork(data: REQUEST): RESPONSE
}
