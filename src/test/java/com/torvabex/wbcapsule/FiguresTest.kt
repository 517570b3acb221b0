/*
 * Drives the outfits tab of the main screen. Each test seeds or withholds a stored capsule,
 * launches the activity, switches the bottom navigation to the figures item and then waits on the
 * fragment's views. The first test checks that a stored capsule gives twelve outfit rows with a
 * working share button. The other two check the cases that leave the empty text showing.
 */
package com.torvabex.wbcapsule

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.torvabex.wbcapsule.presentation.ui.figures.FiguresFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FiguresTest : CapsuleAppTest() {

    /**
     * Selecting the navigation item swaps the fragment asynchronously. The helper therefore waits
     * until the nav host holds a FiguresFragment before returning that fragment's root view, which
     * callers search for rows and texts.
     */
    private fun openFigures(activity: Activity): View {
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_figures
        waitFor("the outfits tab") { currentFragment(activity, R.id.nav_host_fragment_activity_main) is FiguresFragment }
        return currentFragment(activity, R.id.nav_host_fragment_activity_main)!!.requireView()
    }

    @Test
    fun outfitsAreBuiltFromTheStoredCapsuleAndShared() {
        seedCapsule()
        val activity = launch()
        val figures = openFigures(activity)
        val rows = figures.findViewById<RecyclerView>(R.id.rv_figures)
        // Both conditions are needed. The adapter can report 12 items before any row is laid out,
        // and getChildAt(0) below would then return null.
        waitFor("12 outfits") { rows.adapter?.itemCount == 12 && rows.childCount > 0 }
        assertFalse(figures.findViewById<View>(R.id.tv_error).isShown)
        // outfit 1: the shirt, pants, both (non-accent) bags and boots of the stored capsule
        assertEquals(5, rows.getChildAt(0).findViewById<ViewGroup>(R.id.flexbox).childCount)

        // Sharing goes through a system chooser: the started intent is the chooser, and the send
        // intent rides in its EXTRA_INTENT.
        rows.getChildAt(0).findViewById<View>(R.id.share).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(Intent.ACTION_SEND, chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.action)
    }

    @Test
    fun aSavedSchemeThatIsGoneShowsTheEmptyText() {
        seedCapsule()
        // Scheme 99 is not among the seeded schemes, so the tab must end with the empty text shown
        // and the progress indicator gone.
        val figures = openFigures(launch(schemeId = 99))
        waitFor("the empty text") { figures.findViewById<View>(R.id.tv_error).isShown }
        assertFalse(figures.findViewById<View>(R.id.progress).isShown)
    }

    @Test
    fun withoutStoredCapsuleTheEmptyTextShows() {
        // Refusing image requests with status 500 makes capsule building fail. The adapter still
        // holds 12 outfits, but the error text shows and nothing is stored.
        stub.refuse("image", 500) // the capsule can't be built
        try {
            val figures = openFigures(launch())
            waitFor("12 empty outfits") { figures.findViewById<RecyclerView>(R.id.rv_figures).adapter?.itemCount == 12 }
            assertTrue(figures.findViewById<View>(R.id.tv_error).isShown)
            assertTrue(stored().isEmpty())
        } finally {
            // Cleared in finally so the refusal is lifted even when an assertion above fails.
            stub.clearRefusals()
        }
    }
}
