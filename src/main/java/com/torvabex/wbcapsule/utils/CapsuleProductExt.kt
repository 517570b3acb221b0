/*
 * Builds twelve fixed outfits from one product list. Each FigureEntity gets a label and every
 * product whose type fits that outfit's recipe, filtered and then ordered by sortByType. Each
 * filter scans the whole receiver on its own, so one product can appear in several outfits, and an
 * empty list yields twelve outfits with no products. Bags are split by color: outfits 4, 7, 8 and
 * 11 take only bags whose userColor equals bagAccentColor, outfit 9 takes no bag, and the others
 * take only bags of any other color.
 */
package com.torvabex.wbcapsule.utils

import com.torvabex.wbcapsule.model.domain.CapsuleProductEntity
import com.torvabex.wbcapsule.model.domain.FigureEntity
import com.torvabex.wbcapsule.model.domain.ProductType

/**
 * bagAccentColor is compared by plain Int equality with each product's userColor, and the
 * comparison only ever decides BAG products, never other types.
 */
fun List<CapsuleProductEntity>.getCapsule(bagAccentColor: Int): List<FigureEntity> {
    return listOf(
        FigureEntity(
            figureNumber = "Образ 1",
            products = this.filter {
                // Kotlin binds && tighter than ||, so the color test groups only with the BAG
                // check, and a shirt, pants or boots passes whatever its color.
                ProductType.get(it.productType) == ProductType.SHIRT ||
                        ProductType.get(it.productType) == ProductType.PANTS ||
                        it.userColor != bagAccentColor &&
                        ProductType.get(it.productType) == ProductType.BAG ||
                        ProductType.get(it.productType) == ProductType.BOOTS
            }.sortByType()
        ),
        FigureEntity(
            figureNumber = "Образ 2",
            products = this.filter {
                // Several types recur across outfits. For example, a PANTS product lands in
                // outfits 1 through 4, and the same object appears in each of those lists.
                ProductType.get(it.productType) == ProductType.JUMPER ||
                        ProductType.get(it.productType) == ProductType.PANTS ||
                        ProductType.get(it.productType) == ProductType.SCARF ||
                        it.userColor != bagAccentColor &&
                        ProductType.get(it.productType) == ProductType.BAG ||
                        ProductType.get(it.productType) == ProductType.SHOES
            }.sortByType()
        ),
        FigureEntity(
            figureNumber = "Образ 3",
            products = this.filter {
                ProductType.get(it.productType) == ProductType.BLOUSE ||
                        ProductType.get(it.productType) == ProductType.PANTS ||
                        ProductType.get(it.productType) == ProductType.CARDIGAN ||
                        it.userColor != bagAccentColor &&
                        ProductType.get(it.productType) == ProductType.BAG ||
                        ProductType.get(it.productType) == ProductType.FOOTWEAR
            }.sortByType()
        ),
        FigureEntity(
            figureNumber = "Образ 4",
            products = this.filter {
                // Here the color test is reversed, so a bag matching bagAccentColor is kept. With
                // an accent of 5, a bag of color 5 joins this outfit and is left out of outfit 1.
                it.userColor == bagAccentColor &&
                        ProductType.get(it.productType) == ProductType.BAG ||
                        ProductType.get(it.productType) == ProductType.SWEATER ||
                        ProductType.get(it.productType) == ProductType.PANTS ||
                        ProductType.get(it.productType) == ProductType.FOOTWEAR
            }.sortByType()
        ),
        FigureEntity(
            figureNumber = "Образ 5",
            products = this.filter {
                // Only types named in the condition pass, so a DRESS, for instance, never enters
                // this outfit.
                ProductType.get(it.productType) == ProductType.JUMPER ||
                        ProductType.get(it.productType) == ProductType.SKIRT ||
                        it.userColor != bagAccentColor &&
                        ProductType.get(it.productType) == ProductType.BAG ||
                        ProductType.get(it.productType) == ProductType.SHIRT ||
                        ProductType.get(it.productType) == ProductType.BOOTS
            }.sortByType()
        ),
        FigureEntity(
            figureNumber = "Образ 6",
            products = this.filter {
                ProductType.get(it.productType) == ProductType.BLOUSE ||
                        ProductType.get(it.productType) == ProductType.SKIRT ||
                        it.userColor != bagAccentColor &&
                        ProductType.get(it.productType) == ProductType.BAG ||
                        ProductType.get(it.productType) == ProductType.FOOTWEAR
            }.sortByType()
        ),
        FigureEntity(
            figureNumber = "Образ 7",
            products = this.filter {
                // Outfit 7 pairs CARDIGAN with an accent-colored bag, unlike outfit 3, which keeps
                // the bags of other colors.
                ProductType.get(it.productType) == ProductType.JUMPER ||
                        ProductType.get(it.productType) == ProductType.SKIRT ||
                        it.userColor == bagAccentColor &&
                        ProductType.get(it.productType) == ProductType.BAG ||
                        ProductType.get(it.productType) == ProductType.CARDIGAN ||
                        ProductType.get(it.productType) == ProductType.SHOES
            }.sortByType()
        ),
        FigureEntity(
            figureNumber = "Образ 8",
            products = this.filter {
                // Outfit 8 has the shortest recipe: a dress, an accent-colored bag and shoes.
                ProductType.get(it.productType) == ProductType.DRESS ||
                        it.userColor == bagAccentColor &&
                        ProductType.get(it.productType) == ProductType.BAG ||
                        ProductType.get(it.productType) == ProductType.SHOES
            }.sortByType()
        ),
        FigureEntity(
            figureNumber = "Образ 9",
            products = this.filter {
                // There is no BAG clause here, so bags of either color are left out of outfit 9.
                ProductType.get(it.productType) == ProductType.JUMPER ||
                        ProductType.get(it.productType) == ProductType.SCARF ||
                        ProductType.get(it.productType) == ProductType.JEANS ||
                        ProductType.get(it.productType) == ProductType.BOOTS
            }.sortByType()
        ),
        FigureEntity(
            figureNumber = "Образ 10",
            products = this.filter {
                // Outfit 10 is the only one that holds both SHIRT and JEANS.
                ProductType.get(it.productType) == ProductType.SHIRT ||
                        ProductType.get(it.productType) == ProductType.CARDIGAN ||
                        ProductType.get(it.productType) == ProductType.JEANS ||
                        it.userColor != bagAccentColor &&
                        ProductType.get(it.productType) == ProductType.BAG ||
                        ProductType.get(it.productType) == ProductType.FOOTWEAR
            }.sortByType()
        ),
        FigureEntity(
            figureNumber = "Образ 11",
            products = this.filter {
                // JEANS appear only in outfits 9, 10 and 11.
                ProductType.get(it.productType) == ProductType.SWEATER ||
                        ProductType.get(it.productType) == ProductType.JEANS ||
                        it.userColor == bagAccentColor &&
                        ProductType.get(it.productType) == ProductType.BAG ||
                        ProductType.get(it.productType) == ProductType.SHOES
            }.sortByType()
        ),
        FigureEntity(
            figureNumber = "Образ 12",
            products = this.filter {
                // The last outfit combines DRESS with JUMPER and SCARF, so a list containing all
                // three types puts them together in one FigureEntity.
                ProductType.get(it.productType) == ProductType.DRESS ||
                        ProductType.get(it.productType) == ProductType.JUMPER ||
                        ProductType.get(it.productType) == ProductType.SCARF ||
                        it.userColor != bagAccentColor &&
                        ProductType.get(it.productType) == ProductType.BAG ||
                        ProductType.get(it.productType) == ProductType.SHOES
            }.sortByType()
        ),
    )
}
