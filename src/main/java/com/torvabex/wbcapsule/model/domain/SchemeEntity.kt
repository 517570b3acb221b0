/*
 * Immutable value tying an id and a SchemeType to a ColorTable; data-class equality compares all
 * three fields.
 */
package com.torvabex.wbcapsule.model.domain

data class SchemeEntity(
        val id: Int,
        val type: SchemeType,
        val colorTable: ColorTable
)
