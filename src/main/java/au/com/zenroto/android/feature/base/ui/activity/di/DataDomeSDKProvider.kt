/*
 * Supplies a DataDomeSDK builder for the application, using a key read from ApiPrefs. Both fields
 * are field-injected and must be set before get is called, because reading an unset lateinit
 * property throws.
 */
package au.com.zenroto.android.feature.base.ui.activity.di

import android.app.Application
import au.com.zenroto.android.feature.base.env.data.sharedprefs.ApiPrefs
import au.com.zenroto.android.feature.base.env.data.sharedprefs.AppSettingsEnum
import co.datadome.sdk.DataDomeSDK
import javax.inject.Inject
import javax.inject.Provider

class DataDomeSDKProvider : Provider<DataDomeSDK.Builder> {

    @Inject
    lateinit var apiPrefs: ApiPrefs

    @Inject
    lateinit var application: Application

    override fun get(): DataDomeSDK.Builder {
        return DataDomeSDK.with(
            application,
            apiPrefs.getString(AppSettingsEnum.DATADOME),
            "9.1.1-10526"
        )
    }
}
