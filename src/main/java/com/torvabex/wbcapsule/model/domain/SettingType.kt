/*
 * Enumerates the settings entries, each holding the string resource id of its title;
 * SettingEntity.Setting rows wrap one of these values.
 */
package com.torvabex.wbcapsule.model.domain

import androidx.annotation.StringRes
import com.torvabex.wbcapsule.R

enum class SettingType(
        @StringRes val titleRes: Int
) {
    SCHEME(R.string.title_scheme),
    BRANDS(R.string.title_brands),
    SETTINGS(R.string.title_app_settings),
    FEEDBACK(R.string.title_feedback),
    SHARE(R.string.title_share),
    RATE(R.string.title_rate)
}
