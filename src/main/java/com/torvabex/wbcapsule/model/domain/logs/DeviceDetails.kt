package com.torvabex.wbcapsule.model.domain.logs

import android.os.Build

/**
 * Only deviceId is required; Build defaults are read each time an instance is created.
 */
data class DeviceDetails(
	val deviceId: String,
	val osVersion: String = Build.VERSION.RELEASE,
	val manufacturer: String = Build.MANUFACTURER,
	val brand: String = Build.BRAND,
	val device: String = Build.DEVICE,
	val model: String = Build.MODEL,
	val appVersionName: String = "1.2307.3",
	val appVersionCode: Int = 26
)
