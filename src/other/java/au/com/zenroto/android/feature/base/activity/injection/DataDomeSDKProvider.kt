/*
 * Builds a DataDomeSDK.Builder from the injected Application and the DATADOME setting read from
 * ApiPrefs.
 */
package au.com.zenroto.android.feature.base.activity.injection

import android.app.Application
import au.com.zenroto.android.feature.base.env.sharedprefs.ApiPrefs
import au.com.zenroto.android.feature.base.env.sharedprefs.AppSettingsEnum
import co.datadome.sdk.DataDomeSDK
import javax.inject.Inject
import javax.inject.Provider

class DataDomeSDKProvider : Provider<DataDomeSDK.Builder> {
    @Inject
    lateinit var application: Application

    @Inject
    lateinit var apiPrefs: ApiPrefs

    /**
     * Both fields are field-injected, so get() must run only after injection. It creates a new
     * builder on every call.
     */
    override fun get(): DataDomeSDK.Builder {
        val builder = DataDomeSDK.with(
                application,
                apiPrefs.getSetting(AppSettingsEnum.DATADOME),
                "8.13.8-8186")
        return builder
    }
}
