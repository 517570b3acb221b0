/*
 * Keeps up to 16 timestamped entries in an Android LruCache, dropping the least recently used one
 * when full. Expiry is checked only on read, against the limit the caller passes.
 */
package com.torvabex.wbcapsule.data.repository.cache

import android.util.LruCache
import com.torvabex.wbcapsule.domain.cache.CacheStorage

class CacheStorageImpl : CacheStorage {

    private val lruCache = LruCache<String, CacheEntry<*>>(LRU_CACHE_MAX_SIZE)

    override fun <T> get(key: String, maxTimeInCache: Long): T? {
        val result = lruCache.get(key) ?: return null

        // Example: an entry stored at 1000 ms and read at 181001 ms is 180001 ms old, which
        // exceeds a 180000 limit, so it is removed and null is returned.
        return if (System.currentTimeMillis() - result.createdAt > maxTimeInCache) {
            lruCache.remove(key)
            null
        } else {
            result.value as T
        }
    }

    override fun <T> set(key: String, value: T) {
        lruCache.put(key, CacheEntry(value))
    }

    override fun clear(key: String) {
        lruCache.remove(key)
    }

    override fun clearAll() {
        lruCache.evictAll()
    }

    private companion object {
        const val LRU_CACHE_MAX_SIZE = 16
    }
}
