/*
 * Holds shared constants for zero and the empty string.
 */
package com.torvabex.wbcapsule.utils

class Consts {
    companion object {
        const val ZERO = 0
        const val EMPTY = ""
    }
}
