/*
 * Exercises the overflow menu of the first capsule card, which the tests treat as the shirt. One
 * menu item opens the product's shop page through an ACTION_VIEW intent. Another opens a list of
 * four variants, and checking one of them replaces the stored shirt. The helpers chain popup taps,
 * fragment waits and reads of stored rows. backWithShirt confirms a replacement on every layer at
 * once: the stored row, the rebuilt 15 cards and the shop link.
 */
package com.torvabex.wbcapsule

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.flexbox.FlexboxLayout
import com.torvabex.wbcapsule.presentation.ui.capsule.CapsuleFragment
import com.torvabex.wbcapsule.presentation.ui.productlist.ProductListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProductListTest : CapsuleAppTest() {

    private fun shirtCard(activity: Activity): View = cards(activity).getChildAt(0)

    /**
     * Taps the shop item of the card's menu and returns the URL of the view intent it starts.
     * Callers match that URL against /id/ of the expected product.
     */
    private fun shopPageOfShirt(activity: Activity): String {
        tapPopup(shirtCard(activity).findViewById(R.id.ivMore), R.id.item_wb)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        return intent.dataString!!
    }

    /**
     * Waiting for exactly four children makes sure the flexbox is filled before a caller picks a
     * variant by index.
     */
    private fun openVariants(activity: Activity, card: View = shirtCard(activity)): FlexboxLayout {
        tapPopup(card.findViewById(R.id.ivMore), R.id.item_list)
        waitFor("the product list") { currentFragment(activity, R.id.nav_host_fragment_activity_main) is ProductListFragment }
        val list = currentFragment(activity, R.id.nav_host_fragment_activity_main)!!.requireView()
            .findViewById<FlexboxLayout>(R.id.flexbox)
        waitFor("4 variants") { list.childCount == 4 }
        return list
    }

    private fun backWithShirt(activity: Activity, id: Long) {
        waitFor("the capsule") { currentFragment(activity, R.id.nav_host_fragment_activity_main) is CapsuleFragment }
        waitFor("the stored shirt") { stored().single { it.productType == "shirt" }.id == id }
        waitFor("15 cards") { cards(activity).childCount == 15 }
        assertTrue(shopPageOfShirt(activity).contains("/${id}/"))
    }

    @Test
    fun cardMenuOpensTheProductInTheShop() {
        val shirt = seedCapsule().first()
        val activity = launch()
        waitFor("15 cards") { cards(activity).childCount == 15 }
        assertTrue(shopPageOfShirt(activity).contains("/${shirt.id()}/"))
    }

    @Test
    fun variantsAreRankedByColourAndCheckingOneReplacesTheSlot() {
        val grays = stub.products("shirt", "gray")
        // The seeded shirt takes the colour of the fourth gray variant, with the alpha byte forced
        // to opaque. That variant is therefore the closest match and must rank first, with
        // grays[2] expected next.
        seedCapsule(shirtColor = grays[3].rgb() or 0xff000000.toInt())
        val activity = launch()
        waitFor("15 cards") { cards(activity).childCount == 15 }

        // the closest colour comes first; a tap on its photo checks it
        openVariants(activity).getChildAt(0).findViewById<View>(R.id.iv).performClick()
        // After a check the app returns to the capsule, where the shirt's stored id and its card's
        // shop link must both switch to the checked variant.
        backWithShirt(activity, grays[3].id())
        // The variant list is fetched by product type and shop colour, so a request for gray
        // shirts must be among those the stub recorded.
        assertTrue(stub.requests().any { it.contains("/products?product=shirt&color=gray&") })

        // the next closest is second; its menu checks it
        tapPopup(openVariants(activity).getChildAt(1).findViewById(R.id.ivMore), R.id.item_check)
        backWithShirt(activity, grays[2].id())
    }

    @Test
    fun refusedProductsShowTheErrorDialogAndBackReturnsToTheCapsule() {
        val shirt = seedCapsule().first()
        // With product requests refused, the variant list cannot load. The negative button of the
        // error dialog must lead back to the capsule with the shirt unchanged.
        stub.refuse("products", 500)
        try {
            val activity = launch()
            waitFor("15 cards") { cards(activity).childCount == 15 }
            tapPopup(shirtCard(activity).findViewById(R.id.ivMore), R.id.item_list)
            waitFor("the error dialog") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
            waitFor("the capsule") { currentFragment(activity, R.id.nav_host_fragment_activity_main) is CapsuleFragment }
            assertEquals(shirt.id(), stored().single { it.productType == "shirt" }.id)
        } finally {
            // Lifted in finally so the refusal ends even when an assertion above fails.
            stub.clearRefusals()
        }
    }
}
