package com.torvabex.wbcapsule

import android.app.Activity
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.RuntimeEnvironment
import com.torvabex.stubs.ShopApiStub
import com.torvabex.wbcapsule.presentation.ui.MainActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import timber.log.Timber
import java.time.Duration

/** Shared setup: the shop API stand-in on loopback, with the app pointed at it through api.url. */
abstract class AppTest {

    val app: WbCapsuleApp get() = RuntimeEnvironment.getApplication() as WbCapsuleApp

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Turns the main looper (and so coroutines on Dispatchers.Main) until [done] holds. */
    fun waitFor(what: String, timeoutMs: Long = 20_000, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < deadline)
            idle()
            Thread.sleep(10)
        }
        idle()
    }

    /** Turns the main looper for [millis] of real time, while work on other threads goes on. */
    fun settle(millis: Long) {
        val start = System.currentTimeMillis()
        waitFor("$millis ms") { System.currentTimeMillis() - start > millis }
    }

    /** The activity's NavHostFragment in the view [hostId]. */
    fun navHost(activity: Activity, hostId: Int): NavHostFragment =
        (activity as FragmentActivity).supportFragmentManager.findFragmentById(hostId) as NavHostFragment

    /** The fragment shown by the activity's NavHostFragment. */
    fun currentFragment(activity: Activity, hostId: Int): Fragment? =
        navHost(activity, hostId).childFragmentManager.primaryNavigationFragment

    /** MainActivity started with scheme [schemeId] saved. */
    fun launch(schemeId: Int = 1): Activity {
        app.getSharedPreferences("user_preferences", 0).edit().putInt("scheme_id", schemeId).commit()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** Robolectric makes a new app per test, and each plants its remote tree in Timber's static forest. */
    @After
    fun uprootTrees() = Timber.uprootAll()

    companion object {
        lateinit var stub: ShopApiStub
        private var defaultUrl: String? = null

        @BeforeClass
        @JvmStatic
        fun startStub() {
            stub = ShopApiStub.start()
            defaultUrl = System.getProperty("api.url")
            System.setProperty("api.url", stub.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopStub() {
            stub.stop()
            defaultUrl?.let { System.setProperty("api.url", it) } ?: System.clearProperty("api.url")
        }
    }
}
