/*
 * Key-value cache contract whose reads pass a maximum time in cache.
 */
package com.torvabex.wbcapsule.domain.cache

interface CacheStorage {

    operator fun <T> set(key: String, value: T)

    operator fun <T> get(key: String, maxTimeInCache: Long): T?

    fun clearAll()

    fun clear(key: String)
}
