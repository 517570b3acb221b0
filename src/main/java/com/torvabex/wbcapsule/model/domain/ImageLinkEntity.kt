/*
 * Wraps a single card image link string as a data class.
 */
package com.torvabex.wbcapsule.model.domain

data class ImageLinkEntity(val cardImg: String)
