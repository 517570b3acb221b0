@file:JvmName("SettingEntityKt")

package com.torvabex.wbcapsule.model.domain

/**
 * These equal TYPE_TITLE and TYPE_SCHEME, so the two code sets cannot be told apart if mixed.
 */
const val TYPE_SETTING = 0
const val TYPE_VERSION = 1
