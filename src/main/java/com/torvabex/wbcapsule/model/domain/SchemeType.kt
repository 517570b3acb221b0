/*
 * Enumerates scheme categories, including NONE, each holding the string resource id used for its
 * displayed name.
 */
package com.torvabex.wbcapsule.model.domain

import androidx.annotation.StringRes
import com.torvabex.wbcapsule.R

enum class SchemeType(
        @StringRes val titleRes: Int
) {
	COLD(R.string.cold),
	WARM(R.string.warm),
	PASTEL(R.string.pastel),
	DEEP(R.string.deep),
	BRIGHT(R.string.bright),
	NEUTRAL(R.string.neutral),
	NONE(R.string.none)
}
