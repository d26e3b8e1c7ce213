/*
 * Holds a device ID plus OS, hardware and app build details; every field except the ID defaults to
 * Build values or fixed constants.
 */
package au.com.zenroto.android.feature.logging.model

import android.os.Build

data class DeviceDetails(
    val deviceId: String,
    val osVersion: String = Build.VERSION.RELEASE,
    val manufacturer: String = Build.MANUFACTURER,
    val brand: String = Build.BRAND,
    val device: String = Build.DEVICE,
    val model: String = Build.MODEL,
    val appVersionName: String = "9.1.1-10526",
    val appVersionCode: Int = 490
)
