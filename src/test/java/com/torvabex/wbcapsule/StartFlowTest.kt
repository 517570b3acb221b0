/*
 * Follows the start flow of the launcher activity: the welcome dialog, the schemes list grouped by
 * type, the switch to MainActivity once a scheme is chosen, and the questionary that stores a
 * scheme type. Tests either start cold through start(), or preset saved values in shared
 * preferences and navigate the start graph straight to the screen under test. schemesList then
 * waits until the list holds a header and at least one row.
 */
package com.torvabex.wbcapsule

import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvabex.wbcapsule.presentation.ui.MainActivity
import com.torvabex.wbcapsule.presentation.ui.StartActivity
import com.torvabex.wbcapsule.presentation.ui.schemes.SchemesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StartFlowTest : AppTest() {

    private fun start(): StartActivity {
        val activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        idleFor(1100)
        return activity
    }

    private fun schemesList(activity: StartActivity): RecyclerView {
        waitFor("schemes screen") { currentFragment(activity, R.id.nav_host_fragment) is SchemesFragment }
        val list = activity.findViewById<RecyclerView>(R.id.rv_schemes)
        // More than one child means a header row and at least one scheme are bound.
        waitFor("schemes list") { list.childCount > 1 }
        return list
    }

    /** The schemes screen opened from the start graph, with scheme [savedId] saved. */
    private fun openSchemes(savedId: Int): StartActivity {
        // commit writes synchronously, so the saved id is already in place when the activity is
        // built.
        app.getSharedPreferences("user_preferences", 0).edit().putInt("scheme_id", savedId).commit()
        val activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        // Navigates straight to the schemes screen instead of waiting for the start screen to move
        // on.
        navHost(activity, R.id.nav_host_fragment).navController.navigate(R.id.schemesFragment)
        idle()
        return activity
    }

    @Test
    fun freshAppShowsGroupedSchemesAndTheTappedSchemeOpensTheCapsuleNextTime() {
        val activity = start()
        val list = schemesList(activity)
        // On a fresh app the schemes screen opens with a dialog carrying the hello message.
        val hello = ShadowDialog.getLatestDialog()
        assertTrue(hello.isShowing)
        assertEquals(app.getString(R.string.hello_message), hello.findViewById<TextView>(android.R.id.message).text)
        // a group title first, then the schemes of that type
        assertEquals(app.getString(R.string.cold), (list.getChildAt(0) as TextView).text)
        // Row 1 is the first scheme under the cold header. Choosing it starts MainActivity, and it
        // also makes the second cold start below go to MainActivity directly.
        list.getChildAt(1).performClick()
        waitFor("MainActivity intent") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        val second = start()
        waitFor("second start opens MainActivity") { shadowOf(second).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(second).nextStartedActivity.component!!.className)
    }

    @Test
    fun savedSchemeComesFirstOnTheSchemesScreen() {
        // With scheme 3 saved, the list starts with the selected-scheme header, has the saved
        // scheme at row 1, and puts the header for the other schemes at row 2.
        val activity = openSchemes(savedId = 3)
        val list = schemesList(activity)
        assertEquals(app.getString(R.string.your_selected_scheme), (list.getChildAt(0) as TextView).text)
        assertEquals(app.getString(R.string.another_schemes), (list.getChildAt(2) as TextView).text)
        // tapping the saved scheme does nothing
        list.getChildAt(1).performClick()
        // Idling 500 ms gives the click time to start something, yet nothing may be started.
        idleFor(500)
        assertEquals(null, shadowOf(activity).peekNextStartedActivity())
    }

    @Test
    fun aSavedSchemeThatIsGoneListsAllSchemes() {
        // An id that matches no scheme is ignored, so the list starts with the cold group as on a
        // fresh app.
        val list = schemesList(openSchemes(savedId = 99))
        assertEquals(app.getString(R.string.cold), (list.getChildAt(0) as TextView).text)
    }

    @Test
    fun questionaryRestoresAndSavesTheSchemeType() {
        // The saved type is written as its enum name before the activity starts, so the
        // questionary must open with warm checked.
        app.getSharedPreferences("user_preferences", 0).edit().putString("scheme_type", "WARM").commit()
        val activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        val nav = navHost(activity, R.id.nav_host_fragment).navController
        nav.navigate(R.id.questionaryFragment)
        idle()
        val group = activity.findViewById<RadioGroup>(R.id.radioGroup)
        waitFor("saved type checked") { group.checkedRadioButtonId != -1 }
        assertEquals(app.getString(R.string.warm), activity.findViewById<RadioButton>(group.checkedRadioButtonId).text)
        (group.getChildAt(4) as RadioButton).performClick()  // BRIGHT
        settle(500)  // the choice is written off the main thread
        // Next leads to the schemes screen. Returning to the questionary must then show the bright
        // choice restored from storage.
        activity.findViewById<android.view.View>(R.id.next).performClick()
        waitFor("schemes screen") { nav.currentDestination?.id == R.id.schemesFragment }
        nav.navigate(R.id.questionaryFragment)
        idle()
        val again = activity.findViewById<RadioGroup>(R.id.radioGroup)
        waitFor("restored type") {
            again.checkedRadioButtonId != -1 &&
                activity.findViewById<RadioButton>(again.checkedRadioButtonId).text == app.getString(R.string.bright)
        }
    }
}
