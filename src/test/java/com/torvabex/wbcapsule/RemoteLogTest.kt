/*
 * Logs an error through Timber and checks that the app posts it as JSON. The entry must carry the
 * ERROR level, the throwable's text and the device id that DeviceIdPlugin installs.
 */
package com.torvabex.wbcapsule

import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class RemoteLogTest : AppTest() {

    @Test
    fun timberLogReachesTheCollectorWithTheDeviceId() {
        Timber.e(IllegalStateException("boom"), "remote-log-marker")
        waitFor("the log at the stand-in") { stub.logs().any { "remote-log-marker" in it } }
        // Other entries may arrive first, so this entry is picked out by its marker before its
        // fields are read.
        val entry = JsonParser.parseString(stub.logs().first { "remote-log-marker" in it }).asJsonObject
        val log = entry.getAsJsonObject("log")
        assertEquals("ERROR", log.get("priority").asString)
        assertTrue(log.get("throwable").asString.contains("boom"))
        assertEquals(DeviceIdPlugin.DEVICE_ID, entry.getAsJsonObject("device").get("deviceId").asString)
    }
}
