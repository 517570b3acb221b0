/*
 * Walks the settings tab and the feedback form behind it. openSettings launches the main activity,
 * selects the settings item and waits for five rows. The tests then click rows and read either the
 * navigation controller's current destination or the intents recorded by Robolectric's shadow.
 * Feedback is typed into the form's fields and checked among the feedback bodies the stub records,
 * both for a successful send and for a refused one whose retry succeeds.
 */
package com.torvabex.wbcapsule

import android.content.Intent
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonParser
import com.torvabex.wbcapsule.presentation.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Jobs 11 and 12: the settings tab of MainActivity and the feedback form behind it. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest : AppTest() {

    private lateinit var activity: MainActivity

    /**
     * Read fresh on each access because navigation happens between reads. It is null while the
     * controller has no destination.
     */
    private val destination
        get() = navHost(activity, R.id.nav_host_fragment_activity_main).navController.currentDestination?.id

    /**
     * The list may be absent while another destination is shown. The lookup is therefore nullable
     * and yields an empty list, which the waits on rows().size rely on.
     */
    private fun rows(): List<TextView> = activity.findViewById<RecyclerView?>(R.id.rv_settings)
        ?.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) as TextView } }.orEmpty()

    private fun openSettings() {
        activity = launch() as MainActivity
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_settings
        waitFor("settings rows") { rows().size == 5 }
    }

    /**
     * Each input sits inside a TextInputLayout, and editText is the field itself.
     */
    private fun field(id: Int) = activity.findViewById<TextInputLayout>(id).editText!!

    private fun openFeedback(): Button {
        openSettings()
        rows()[1].performClick()
        // Waits for the send button to exist, because the feedback screen appears only after
        // navigation completes.
        waitFor("feedback form") { activity.findViewById<Button?>(R.id.send) != null }
        return activity.findViewById(R.id.send)
    }

    @Test
    fun settingsRowsInOrderLeadWhereTheyShould() {
        openSettings()
        // The four titles are followed by a fifth row that holds the app version string.
        assertEquals(listOf(R.string.title_scheme, R.string.title_feedback, R.string.title_share, R.string.title_rate)
            .map { app.getString(it) } + "1.2307.3", rows().map { it.text.toString() })

        // Rows 0 and 1 navigate inside the app. After each one, back must return to settings, and
        // the list must be rebuilt to five rows before the next click.
        for ((row, target) in listOf(0 to R.id.schemesFragment2, 1 to R.id.feedbackFragment)) {
            rows()[row].performClick()
            idle()
            assertEquals(target, destination)
            activity.onBackPressedDispatcher.onBackPressed()
            waitFor("settings again") { destination == R.id.navigation_settings && rows().size == 5 }
        }

        // Row 2 shares the app through a chooser. Its send intent carries the sharing message with
        // the app info filled in.
        rows()[2].performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_CHOOSER to Intent.ACTION_SEND, chooser.action to share.action)
        assertEquals(app.getString(R.string.sharing_app_message, app.getString(R.string.app_info)),
            share.getStringExtra(Intent.EXTRA_TEXT))

        // Row 3 opens a view intent whose link names the app's package.
        rows()[3].performClick()
        val rate = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, rate.action)
        assertTrue(rate.dataString!!.contains("com.torvabex.wbcapsule"))
    }

    @Test
    fun typedFeedbackReachesTheStandInAndReturnsToSettings() {
        val send = openFeedback()
        val before = stub.feedbacks().size
        // Send starts disabled, and a blank typed into the contact field is dropped. Send turns on
        // once name, contact and message are all filled, and turns off again when the message is
        // cleared.
        assertFalse(send.isEnabled)
        field(R.id.name).setText("Аня")
        field(R.id.contact).text.append(" ")
        assertEquals("", field(R.id.contact).text.toString())
        field(R.id.contact).setText("anya@mail.ru")
        field(R.id.message).setText("Всё понравилось")
        assertTrue(send.isEnabled)
        field(R.id.message).setText("")
        assertFalse(send.isEnabled)
        field(R.id.message).setText("Всё понравилось")
        send.performClick()

        // The stub records the JSON body of each sent feedback. That body must hold the three
        // typed values and the app version under these keys.
        waitFor("feedback at the stand-in") { stub.feedbacks().size == before + 1 }
        val body = JsonParser.parseString(stub.feedbacks().last()).asJsonObject
        assertEquals(listOf("Аня", "anya@mail.ru", "Всё понравилось", "1.2307.3"),
            listOf("author", "contact", "text", "app_version").map { body.get(it).asString })
        // A successful send returns to settings and shows the sent toast.
        waitFor("back at settings") { destination == R.id.navigation_settings }
        assertEquals(app.getString(R.string.message_sended), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun refusedFeedbackShowsTheDialogWhoseRetrySendsAgain() {
        // With feedback refused, the send must not be recorded and must raise a dialog showing the
        // feedback error text.
        stub.refuse("feedback", 500)
        val send = openFeedback()
        val before = stub.feedbacks().size
        field(R.id.message).setText("Повтор")
        send.performClick()
        waitFor("error dialog") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.error_feedback),
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals(before, stub.feedbacks().size)

        // The refusal is lifted before the positive button is pressed, so the retry succeeds and
        // returns to settings.
        stub.clearRefusals()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor("retried feedback at the stand-in") { stub.feedbacks().size == before + 1 }
        waitFor("back at settings") { destination == R.id.navigation_settings }
    }
}
