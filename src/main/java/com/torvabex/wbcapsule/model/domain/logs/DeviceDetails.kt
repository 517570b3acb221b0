/*
 * Device and app identity for logs: only deviceId is required, and the other fields default to
 * Build and BuildConfig values read when each instance is created.
 */
package com.torvabex.wbcapsule.model.domain.logs

import android.os.Build
import com.torvabex.wbcapsule.BuildConfig

data class DeviceDetails(
	val deviceId: String,
	val osVersion: String = Build.VERSION.RELEASE,
	val manufacturer: String = Build.MANUFACTURER,
	val brand: String = Build.BRAND,
	val device: String = Build.DEVICE,
	val model: String = Build.MODEL,
	val appVersionName: String = BuildConfig.VERSION_NAME,
	val appVersionCode: Int = BuildConfig.VERSION_CODE
)
