@file:JvmName("SchemeItemEntityKt")

package com.torvabex.wbcapsule.model.domain

const val TYPE_TITLE = 0
const val TYPE_SCHEME = 1
/**
 * Codes only need to differ from each other; 2 is skipped.
 */
const val TYPE_GROUP_TITLE = 3
