/*
 * Singleton created by constructor injection with a Context, which it uses only to reach the
 * content resolver for the ANDROID_ID lookup.
 */
package au.com.zenroto.android.feature.billpayment.service

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings

import helper.ComposeLayoutHelper

import javax.inject.Singleton

import toothpick.InjectConstructor

/**
 * Generate unique ID using Device Serial number and android_id, prefixed with "A-".
 */
@Singleton
@InjectConstructor
open class UniqueIdHelper(private val context: Context) {

    /**
     * Suppresses the lint check that flags reading hardware identifiers such as the serial.
     */
    @SuppressLint("HardwareIds")
    fun getUniqueId(): String {
        return "A-" + ComposeLayoutHelper.joinValues(
                Build.SERIAL,
                Settings.Secure.getString(context.contentResolver,
                        Settings.Secure.ANDROID_ID)
            )
    }
}
