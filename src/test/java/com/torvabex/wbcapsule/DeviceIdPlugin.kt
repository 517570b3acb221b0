package com.torvabex.wbcapsule

import android.provider.Settings
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Robolectric's device has no ANDROID_ID, which every real device has: give it one before the
 * application is created.
 */
class DeviceIdPlugin : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, DEVICE_ID)
    }

    companion object {
        const val DEVICE_ID = "robolectric-device-1"
    }
}
