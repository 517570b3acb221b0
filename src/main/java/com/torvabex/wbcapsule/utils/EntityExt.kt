/*
 * Extension helpers over the app's models: an Int maps to a ColorType, one image link expands into
 * numbered sibling links, product lists are regrouped in ProductType declaration order, and an Int
 * is capped at 5.
 */
package com.torvabex.wbcapsule.utils

import com.torvabex.wbcapsule.model.domain.CapsuleProductEntity
import com.torvabex.wbcapsule.model.domain.ClothesWithProductsImagesEntity
import com.torvabex.wbcapsule.model.domain.ColorType
import com.torvabex.wbcapsule.model.domain.ProductType
import com.torvabex.wbcapsule.utils.helpers.MathColorHelper
import java.io.File
import java.net.URL

fun Int.getWbColor(): ColorType {
    return MathColorHelper().checkWbColor(this)
}

// Builds numbered image links (1..count) next to the given one, keeping its extension.
fun String.getImagesList(count: Int): List<String> {
    val imagesList = mutableListOf<String>()
    if (this.isNotEmpty()) {
        // URL throws for a non-empty string that is not a well-formed URL, and its path leaves out
        // any query.
        val file = File(URL(this).path)
        val ext = file.extension
        val name = file.name
        // Every occurrence of the file name is cut, so ".../img/3.jpg" with count 2 yields
        // ".../img/1.jpg" and ".../img/2.jpg"; a count below 1 gives an empty list.
        val link = this.replace(name, "")
        for (i in 1..count) {
            imagesList.add("$link$i.$ext")
        }
    }
    return imagesList
}

fun List<ClothesWithProductsImagesEntity>.sortClothesByType(): List<ClothesWithProductsImagesEntity> {
    val sortedList = mutableListOf<ClothesWithProductsImagesEntity>()
    // Items matching no ProductType title are dropped, and input order is kept within each type.
    ProductType.values().forEach { type ->
        sortedList.addAll(this.filter { type.title == it.clothes.type.title })
    }

    return sortedList
}

fun List<CapsuleProductEntity>.sortByType(): List<CapsuleProductEntity> {
    val sortedList = mutableListOf<CapsuleProductEntity>()
    ProductType.values().forEach { type ->
        sortedList.addAll(this.filter { type.title == it.productType })
    }

    return sortedList
}

fun Int.max5(): Int {
    return if (this > 5) 5 else this
}
