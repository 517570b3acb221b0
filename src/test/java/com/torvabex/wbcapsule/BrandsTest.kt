/*
 * Robolectric UI tests of MainActivity's categories and brand-selection screens, run against the
 * stub server. Helpers use the bottom navigation to reach the categories list, open the pants row
 * (position 2), tap brand rows by name and press continue. Other helpers read the chips shown in
 * the pants row and the brands Room stored for pants. Every step turns the main looper until the
 * expected fragment or item count appears, because the data loads off the main thread.
 */
package com.torvabex.wbcapsule

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.DefaultTaskExecutor
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.torvabex.stubs.ShopApiStub
import com.torvabex.wbcapsule.domain.room.AppDatabase
import com.torvabex.wbcapsule.presentation.ui.brandselect.SelectBrandFragment
import com.torvabex.wbcapsule.presentation.ui.categories.CategoriesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BrandsTest : CapsuleAppTest() {

    /**
     * Pants brands in BRANDS order; the tests index up to 2 into this list, so the stub must offer
     * at least three brands that have pants.
     */
    private val pantsBrands = ShopApiStub.BRANDS.filter { b -> stub.products("pants", null).any { it.brand() == b } }

    private fun screen(activity: Activity): View? = currentFragment(activity, R.id.nav_host_fragment_activity_main)?.view

    /**
     * The categories screen and the brand screen both use the id rv_brands, so the list returned
     * depends on which fragment is current.
     */
    private fun rows(activity: Activity): RecyclerView = screen(activity)!!.findViewById(R.id.rv_brands)

    private fun row(activity: Activity, position: Int): View? =
        rows(activity).findViewHolderForAdapterPosition(position)?.itemView

    private fun openCategories(activity: Activity) {
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.brandsFragment
        // Row 2 must be bound, not just counted, before the pants row can be clicked.
        waitFor("14 categories") {
            currentFragment(activity, R.id.nav_host_fragment_activity_main) is CategoriesFragment &&
                    rows(activity).adapter?.itemCount == 14 && row(activity, 2) != null
        }
    }

    /** Taps the pants category and waits for its brands from the stand-in. */
    private fun openPants(activity: Activity) {
        row(activity, 2)!!.performClick()
        waitFor("pants brands") {
            currentFragment(activity, R.id.nav_host_fragment_activity_main) is SelectBrandFragment &&
                    rows(activity).adapter?.itemCount == pantsBrands.size
        }
    }

    /**
     * Brand row texts start with the name followed by " (", which keeps a name from matching a
     * longer name that begins with it. Every row must be bound, since an unbound row is null and
     * the cast throws.
     */
    private fun brandRow(activity: Activity, name: String): TextView =
        (0 until rows(activity).adapter!!.itemCount).map { row(activity, it) as TextView }
            .first { it.text.startsWith("$name (") }

    private fun select(activity: Activity, vararg names: String) {
        names.forEach { brandRow(activity, it).performClick(); idle() }
        // Waits for the bottom bar to be shown before clicking continue inside it.
        waitFor("the bottom bar") { screen(activity)!!.findViewById<View>(R.id.llBottom).isShown }
        screen(activity)!!.findViewById<View>(R.id.btnContinue).performClick()
        waitFor("categories again") { currentFragment(activity, R.id.nav_host_fragment_activity_main) is CategoriesFragment }
    }

    private fun chips(activity: Activity): List<TextView> {
        waitFor("pants row") { row(activity, 2) != null }
        val flexbox = row(activity, 2)!!.findViewById<ViewGroup>(R.id.flexbox)
        return (0 until flexbox.childCount).map { flexbox.getChildAt(it).findViewById(R.id.name) }
    }

    private fun storedPants(): List<String> {
        // Opens a separate connection to the app's database file by name, so it sees what the app
        // committed; main-thread queries are allowed for this read.
        val db = Room.databaseBuilder(app, AppDatabase::class.java, "database_3").allowMainThreadQueries().build()
        return try {
            db.categoryBrandsDao().getAll().single { it.category == "pants" }.brands.map { it.name }
        } finally {
            db.close()
        }
    }

    @Test
    fun categoriesComeFromTheAsset() {
        val activity = launch()
        openCategories(activity)
        assertEquals("Рубашки", row(activity, 0)!!.findViewById<TextView>(R.id.title).text)
        assertEquals("Брюки", row(activity, 2)!!.findViewById<TextView>(R.id.title).text)
    }

    @Test
    fun selectedBrandsBecomeChipsAreReplacedAndRemoved() {
        val activity = launch()
        openCategories(activity)
        openPants(activity)
        assertTrue(stub.requests().contains("GET /api/v1/brands?category=pants"))
        select(activity, pantsBrands[0], pantsBrands[1])
        waitFor("two chips") { chips(activity).map { it.text } == pantsBrands.take(2) }

        // again for pants: the stored ones come pre-selected; unselect one, add another
        openPants(activity)
        // pantsBrands[0] is already stored, so tapping it unselects it, while [2] is added and [1]
        // stays.
        select(activity, pantsBrands[0], pantsBrands[2])
        waitFor("replaced chips") { chips(activity).map { it.text } == listOf(pantsBrands[1], pantsBrands[2]) }

        chips(activity)[0].performClick()
        waitFor("one chip") { chips(activity).map { it.text } == listOf(pantsBrands[2]) }
        assertEquals(listOf(pantsBrands[2]), storedPants())
    }

    @Test
    fun aSlowWriteIsNotLostWhenTheScreenCloses() {
        val activity = launch()
        openCategories(activity)
        openPants(activity)
        brandRow(activity, pantsBrands[0]).performClick()
        idle()
        // Room's writes wait on the disk executor until the screen has had time to close
        val held = mutableListOf<Runnable>()
        // Writes sent to Room's disk executor are queued instead of run while the screen closes.
        // The default delegate is restored in finally so other tests run normally.
        ArchTaskExecutor.getInstance().setDelegate(object : DefaultTaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = synchronized(held) { held += runnable }
        })
        try {
            screen(activity)!!.findViewById<View>(R.id.btnContinue).performClick()
            // Turns the main looper for 300 ms of real time so the brand screen can close before
            // the held writes run.
            settle(300)
        } finally {
            ArchTaskExecutor.getInstance().setDelegate(null)
        }
        // Releasing the held writes only after the close checks that the save does not depend on
        // the screen still existing.
        synchronized(held) { held.forEach { ArchTaskExecutor.getIOThreadExecutor().execute(it) } }
        waitFor("categories again") { currentFragment(activity, R.id.nav_host_fragment_activity_main) is CategoriesFragment }
        assertEquals(listOf(pantsBrands[0]), storedPants())
    }

    @Test
    fun searchNarrowsTheBrandsAndKeepsEarlierSelections() {
        val activity = launch()
        openCategories(activity)
        openPants(activity)
        brandRow(activity, pantsBrands[0]).performClick()
        val name = pantsBrands.last()
        // Searching for a middle slice in upper case, e.g. "OWA" for "Rowan", checks that the
        // filter matches inside names and ignores case.
        screen(activity)!!.findViewById<EditText>(R.id.search).setText(name.substring(1, 4).uppercase())
        waitFor("one brand") { rows(activity).adapter?.itemCount == 1 }
        select(activity, name)
        // The earlier selection survives the search, and the searched brand is added after it.
        waitFor("both chips") { chips(activity).map { it.text } == listOf(pantsBrands[0], name) }
    }

    @Test
    fun refusedBrandsShowAToast() {
        stub.refuse("brands", 500)
        try {
            val activity = launch()
            openCategories(activity)
            row(activity, 2)!!.performClick()
            // A 500 on the brands route is expected to show a toast with this text.
            waitFor("the toast") { ShadowToast.getTextOfLatestToast() != null }
            assertEquals("Ошибочка", ShadowToast.getTextOfLatestToast())
        } finally {
            stub.clearRefusals()
        }
    }
}
