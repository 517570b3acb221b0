/*
 * Models the rows of a scheme list as a sealed hierarchy: a string-resource title, a SchemeEntity,
 * or a group heading for one SchemeType.
 */
package com.torvabex.wbcapsule.model.domain

import androidx.annotation.StringRes

/**
 * Each subclass passes its fixed constant to type, so a row's number follows from its class alone.
 */
sealed class SchemeItemEntity(val type: Int) {

    data class Title(
            @StringRes val titleRes: Int
    ) : SchemeItemEntity(TYPE_TITLE)

    data class Scheme(
            val scheme: SchemeEntity
    ) : SchemeItemEntity(TYPE_SCHEME)

    data class GroupTitle(
            val schemeType: SchemeType
    ) : SchemeItemEntity(TYPE_GROUP_TITLE)

}

const val TYPE_TITLE = 0
const val TYPE_SCHEME = 1
/**
 * These are 0, 1 and 3, and TYPE_SETTING in this package is also 0, so a number identifies a row
 * only within one hierarchy.
 */
const val TYPE_GROUP_TITLE = 3
