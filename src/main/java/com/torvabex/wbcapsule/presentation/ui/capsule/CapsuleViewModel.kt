package com.torvabex.wbcapsule.presentation.ui.capsule

/**
 * Top-level public constant, inlined at compile time into every use.
 */
const val PRODUCTS_MAX_COUNT = 3
