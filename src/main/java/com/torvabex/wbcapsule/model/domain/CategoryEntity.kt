/*
 * Category with a name and a title; data-class equality compares both.
 */
package com.torvabex.wbcapsule.model.domain

data class CategoryEntity(
    val name: String,

    val title: String,
)
