/*
 * Converts T to R, and mapList applies map to each element.
 */
package com.torvabex.wbcapsule.domain.mappers

interface Mapper<T, R> {

    fun map(from: T): R

    fun mapList(fromList: List<T>): List<R> {
        return fromList.map { map(it) }
    }
}
