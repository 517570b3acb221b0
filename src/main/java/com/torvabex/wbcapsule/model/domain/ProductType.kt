/*
 * Enumerates fourteen clothing categories, each with an English title for lookup and a Russian
 * display title.
 */
package com.torvabex.wbcapsule.model.domain

enum class ProductType(val title: String, val rusTitle: String) {
    SHIRT("shirt", "Рубашки"),
    BLOUSE("blouse", "Блузки"),
    PANTS("pants", "Брюки"),
    BAG("bag", "Сумки"),
    JUMPER("jumper", "Джемперы"),
    SWEATER("sweater", "Свитера"),
    CARDIGAN("cardigan", "Кардиганы"),
    SKIRT("skirt", "Юбки"),
    JEANS("jeans", "Джинсы"),
    DRESS("dress", "Платья"),
    SCARF("scarf", "Шарфы"),
    BOOTS("boots", "Ботинки"),
    FOOTWEAR("footwear", "Обувь"),
    SHOES("shoes", "Туфли");

    companion object {
        /**
         * Matching is exact and case-sensitive, so an unknown title such as "Shirt" returns SHIRT
         * rather than failing.
         */
        fun get(title: String): ProductType = ProductType.values().find { it.title == title } ?: SHIRT
    }
}
