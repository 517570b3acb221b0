/*
 * Sealed settings-list rows: Setting wraps a SettingType and Version carries a version string,
 * each with its own fixed type code.
 */
package com.torvabex.wbcapsule.model.domain

sealed class SettingEntity(val type: Int) {

    data class Setting(
            val settingType: SettingType
    ) : SettingEntity(TYPE_SETTING)

    data class Version(
            val version: String
    ) : SettingEntity(TYPE_VERSION)

}

const val TYPE_SETTING = 0
const val TYPE_VERSION = 1
