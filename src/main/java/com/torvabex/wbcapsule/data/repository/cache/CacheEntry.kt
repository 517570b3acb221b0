/*
 * Wraps a cached value together with the wall-clock time it was created.
 */
package com.torvabex.wbcapsule.data.repository.cache

class CacheEntry<T>(val value: T) {

    val createdAt: Long = System.currentTimeMillis()
}
