/*
 * End-to-end Robolectric tests of MainActivity's capsule screen. They cover building a capsule
 * from the stub and storing it, and showing a stored capsule without API calls. They also cover
 * sharing the capsule as an image, and the error dialog shown for an unknown scheme or refused
 * image links. The class runs in native graphics mode.
 */
package com.torvabex.wbcapsule

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.junit.After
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
class CapsuleTest : CapsuleAppTest() {

    /**
     * Refusals live on the stub shared by the class, so each test ends by clearing them.
     */
    @After
    fun clear() = stub.clearRefusals()

    @Test
    fun buildsCapsuleFromTheStandInAndStoresIt() {
        // scheme 1's slot colours and the shop colours nearest to them
        val slots = listOf("shirt gray", "pants lightblue", "boots white", "bag gray", "jumper gray", "sweater gray",
            "blouse gray", "cardigan lightblue", "skirt white", "jeans gray", "dress gray", "scarf black",
            "bag lightblue", "footwear gray", "shoes gray")
        // Requests are counted from here so that only those made by this launch are checked.
        val before = stub.requests().size
        val activity = launch()
        waitFor("15 stored slots") { stored().size == 15 }
        // Each product request is reduced to "type colour", e.g. /products?product=bag&color=gray
        // gives "bag gray"; the two bag slots are asked for separately.
        val asked = stub.requests().drop(before).mapNotNull { Regex("/products\\?product=(\\w+)&color=(\\w+)").find(it) }
            .map { "${it.groupValues[1]} ${it.groupValues[2]}" }
        assertEquals(slots.sorted(), asked.sorted())
        val picked = stored().map { row -> stub.product(row.id).also { assertEquals(row.productType, it.type()) } }
        assertEquals(slots.sorted(), picked.map { "${it.type()} ${it.color()}" }.sorted())
        // Each stored product must be among the first three the stub lists for its type and
        // colour.
        picked.forEach { assertTrue(stub.products(it.type(), it.color()).take(3).contains(it)) }
        assertEquals(15, cards(activity).childCount)
    }

    @Test
    fun storedCapsuleIsShownWithoutApiAndNewCapsuleRebuildsIt() {
        val seeded = seedCapsule().map { it.id() }
        val before = stub.requests().size
        val activity = launch()
        waitFor("15 cards") { cards(activity).childCount == 15 }
        // Neither product requests nor image-link requests are made when the capsule is already
        // stored.
        assertTrue(stub.requests().drop(before).none { it.contains("/products?") || it.contains("/image?") })

        tapPopup(activity.findViewById(R.id.more), R.id.item_new_capsule)
        waitFor("a new capsule") { stored().size == 15 && stored().map { it.id } != seeded }
        assertTrue(stub.requests().drop(before).count { it.contains("/products?") } >= 14)
        assertEquals(15, cards(activity).childCount)
    }

    @Test
    fun shareSendsTheCapsuleAsAnImage() {
        seedCapsule()
        val activity = launch()
        waitFor("15 cards") { cards(activity).childCount == 15 }
        tapPopup(activity.findViewById(R.id.more), R.id.item_share)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the ACTION_SEND intent, whose stream is a content Uri from the app's
        // FileProvider.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("content", uri.scheme)
        assertEquals("com.torvabex.wbcapsule.fileprovider", uri.authority)
    }

    @Test
    fun aSavedSchemeThatIsGoneShowsTheErrorDialog() {
        // Scheme 99 is not one the app has, so building the capsule must end in the error_capsule
        // message.
        launch(schemeId = 99)
        waitFor("the error dialog") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        assertEquals(app.getString(R.string.error_capsule),
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text)
    }

    @Test
    fun refusedImageLinksShowTheErrorDialogAndRetryBuilds() {
        stub.refuse("image", 500)
        launch()
        waitFor("the error dialog") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        stub.clearRefusals()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // After the dialog's positive button retries, with the refusal cleared, the build stores
        // all 15 slots.
        waitFor("15 stored slots after retry") { stored().size == 15 }
    }
}
