/*
 * Memoizes suspend calls by string key in a CacheStorage, for three minutes unless a caller passes
 * another limit. withCache holds a per-instance mutex across lookup, action and store, so calls on
 * one repository run one at a time.
 */
package com.torvabex.wbcapsule.data.repository.cache

import com.torvabex.wbcapsule.domain.cache.CacheStorage
import kotlinx.coroutines.sync.Mutex

abstract class CacheRepository(
    private val cacheStorage: CacheStorage,
) {
    private val mutex = Mutex()

    protected suspend fun <T> withCache(
        key: String,
        ttlInMilliSeconds: Long = TTL_IN_MILLISECONDS,
        action: suspend () -> T
    ): T {
        mutex.lock()
        try {
            val cached: T? = cacheStorage.get(key, ttlInMilliSeconds)
            if (cached != null) {
                return cached
            }
            // A null result is stored but reads back as a miss, so the action runs again on the
            // next call.
            val result = action()
            cacheStorage.set(key, result)
            return result
        } finally {
            mutex.unlock()
        }
    }

    companion object {
        const val TTL_IN_MILLISECONDS = 180_000L // 3 minutes
    }
}
