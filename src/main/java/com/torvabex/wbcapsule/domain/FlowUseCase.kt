/*
 * Contract for work that turns one request into a Flow of responses.
 */
package com.torvabex.wbcapsule.domain

import kotlinx.coroutines.flow.Flow

interface FlowUseCase<in REQUEST, out RESPONSE> {

    fun doWork(data: REQUEST): Flow<RESPONSE>
}
