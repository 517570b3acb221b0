/*
 * Builds a fixed list of fifteen clothing slots from this scheme's color table. Each slot pairs a
 * product type with one table color and an empty brand list. The list keeps the order of the add
 * calls. BAG appears twice, and several table colors are reused across slots.
 */
package com.torvabex.wbcapsule.utils

import com.torvabex.wbcapsule.model.domain.ClothesEntity
import com.torvabex.wbcapsule.model.domain.ProductType
import com.torvabex.wbcapsule.model.domain.SchemeEntity

/**
 * The result is a new mutable list on each call, so callers get their own copy of the slots.
 * Reordering the blocks below changes the order in which slots come back.
 */
fun SchemeEntity.prepareClothes(): List<ClothesEntity> {
    val listOfClothes = mutableListOf<ClothesEntity>()

    // Every slot here starts with no brands, so any brand filtering has to fill them in later.
    val shirt = ClothesEntity(
        type = ProductType.SHIRT,
        brands = emptyList(),
        userColor = colorTable.main2
    )
    listOfClothes.add(shirt)

    val pants = ClothesEntity(
        type = ProductType.PANTS,
        brands = emptyList(),
        userColor = colorTable.main3
    )
    listOfClothes.add(pants)

    val boots = ClothesEntity(
        type = ProductType.BOOTS,
        brands = emptyList(),
        userColor = colorTable.basic1
    )
    listOfClothes.add(boots)

    val bag = ClothesEntity(
        type = ProductType.BAG,
        brands = emptyList(),
        userColor = colorTable.basic2
    )
    listOfClothes.add(bag)

    // main1 is shared by jumper, blouse and footwear. main3 is shared by pants and cardigan,
    // basic1 by boots and skirt, and basic2 by bag, jeans and dress.
    val jumper = ClothesEntity(
        type = ProductType.JUMPER,
        brands = emptyList(),
        userColor = colorTable.main1
    )
    listOfClothes.add(jumper)

    val sweater = ClothesEntity(
        type = ProductType.SWEATER,
        brands = emptyList(),
        userColor = colorTable.accent4
    )
    listOfClothes.add(sweater)

    val blouse = ClothesEntity(
        type = ProductType.BLOUSE,
        brands = emptyList(),
        userColor = colorTable.main1
    )
    listOfClothes.add(blouse)

    val cardigan = ClothesEntity(
        type = ProductType.CARDIGAN,
        brands = emptyList(),
        userColor = colorTable.main3
    )
    listOfClothes.add(cardigan)

    val skirt = ClothesEntity(
        type = ProductType.SKIRT,
        brands = emptyList(),
        userColor = colorTable.basic1
    )
    listOfClothes.add(skirt)

    val jeans = ClothesEntity(
        type = ProductType.JEANS,
        brands = emptyList(),
        userColor = colorTable.basic2
    )
    listOfClothes.add(jeans)

    val dress = ClothesEntity(
        type = ProductType.DRESS,
        brands = emptyList(),
        userColor = colorTable.basic2
    )
    listOfClothes.add(dress)

    val scarf = ClothesEntity(
        type = ProductType.SCARF,
        brands = emptyList(),
        userColor = colorTable.accent1
    )
    listOfClothes.add(scarf)

    // This is a second BAG slot, differing from the first only in using accent2 instead of basic2.
    // A search by type therefore matches two entries.
    val bag2 = ClothesEntity(
        type = ProductType.BAG,
        brands = emptyList(),
        userColor = colorTable.accent2
    )
    listOfClothes.add(bag2)

    val footwear = ClothesEntity(
        type = ProductType.FOOTWEAR,
        brands = emptyList(),
        userColor = colorTable.main1
    )
    listOfClothes.add(footwear)

    val shoes = ClothesEntity(
        type = ProductType.SHOES,
        brands = emptyList(),
        userColor = colorTable.accent3
    )
    listOfClothes.add(shoes)

    return listOfClothes
}
