package com.torvabex.wbcapsule.presentation.ui.productlist

/**
 * Compile-time constant; callers inline it, so changes need their recompilation.
 */
const val PRODUCTS_MAX_COUNT = 15
