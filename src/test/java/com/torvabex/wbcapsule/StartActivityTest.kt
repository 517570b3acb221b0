/*
 * Launches the start activity through the real application class. Checks that the dependency graph
 * exists and that the nav host opens on the start fragment with the app name shown.
 */
package com.torvabex.wbcapsule

import com.torvabex.wbcapsule.presentation.ui.StartActivity
import com.torvabex.wbcapsule.presentation.ui.start.StartFragment
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartActivityTest : AppTest() {

    @Test
    fun launcherShowsStartFragmentThroughTheRealApp() {
        val activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        // Lets queued work run before the nav host is inspected.
        idle()
        assertNotNull(app.appComponent)
        val fragment = currentFragment(activity, R.id.nav_host_fragment)
        assertTrue(fragment is StartFragment)
        assertNotNull(activity.findViewById(R.id.tv_app_name))
    }
}
