/*
 * Checks rules without the UI: which bag getCapsule puts into each outfit, the order sortByType
 * produces, and how SelectBrandAdapter filters and keeps its reference list. The adapter test
 * turns the main looper and waits, because filter results and list diffs are applied
 * asynchronously.
 */
package com.torvabex.wbcapsule

import com.torvabex.wbcapsule.model.domain.BrandEntity
import com.torvabex.wbcapsule.model.domain.CapsuleProductEntity
import com.torvabex.wbcapsule.presentation.ui.brandselect.adapteritems.SelectBrandAdapter
import com.torvabex.wbcapsule.utils.getCapsule
import com.torvabex.wbcapsule.utils.sortByType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CapsuleRulesTest : AppTest() {

    /**
     * Only id, type and colour matter here; every product has one picture and no links.
     */
    private fun product(id: Long, type: String, color: Int = 0) = CapsuleProductEntity(id, 1, listOf(), type, color)

    @Test
    fun outfitsTakeTheAccentBagOnlyIn4_7_8_11AndNoBagIn9() {
        val accent = 0x00ced1
        val capsule = listOf(product(1, "bag", accent), product(2, "bag", 0x708090), product(3, "shirt", accent))
        val bags = capsule.getCapsule(accent).map { figure -> figure.products.filter { it.productType == "bag" }.map { it.id } }
        val accentFigures = setOf(4, 7, 8, 11)
        // Outfits are numbered from 1. Outfit 9 has no bag, outfits 4, 7, 8 and 11 take the
        // accent-coloured bag 1, and the rest take the other bag, 2.
        bags.forEachIndexed { i, ids ->
            val expected = when (i + 1) { 9 -> listOf(); in accentFigures -> listOf(1L); else -> listOf(2L) }
            assertEquals("outfit ${i + 1}", expected, ids)
        }
        // the accent colour only splits bags
        assertEquals(listOf(3L, 2L), capsule.getCapsule(accent)[0].products.map { it.id })
    }

    @Test
    fun sortByTypeFollowsTheTypeOrderAndDropsUnknownTypes() {
        val list = listOf(product(1, "shoes"), product(2, "bag"), product(3, "hat"), product(4, "shirt"), product(5, "bag"))
        // The shirt comes before the bags and the bags before the shoes, the two bags keep their
        // input order, and "hat" is dropped.
        assertEquals(listOf(4L, 2L, 5L, 1L), list.sortByType().map { it.id })
    }

    @Test
    fun brandFilterMatchesIgnoringCaseAndKeepsTheFullReferenceList() {
        val adapter = SelectBrandAdapter({}, {})
        val brands = listOf("Maple", "Rowan", "Alder").mapIndexed { i, n -> BrandEntity(i + 1L, n, 3, false) }
        fun filter(query: String, expected: List<String>) {
            adapter.filter.filter(query)
            waitFor("'$query' filtered") { adapter.currentList.map { it.name } == expected }
        }
        adapter.submitList(brands)
        filter("MA", listOf("Maple"))
        filter("", listOf("Maple", "Rowan", "Alder"))
        // a list of the same size (a selection changed) becomes the reference; a shorter one doesn't
        adapter.submitList(brands.map { it.copy(isSelected = it.name == "Rowan") })
        // Waits until the diff of the new list has been applied before filtering it.
        waitFor("selection") { adapter.currentList[1].isSelected }
        filter("row", listOf("Rowan"))
        filter("", listOf("Maple", "Rowan", "Alder"))
        // Clearing the filter brings back the list that carries the selection, which shows that
        // the reference list was replaced.
        assertEquals(listOf(false, true, false), adapter.currentList.map { it.isSelected })
    }
}
