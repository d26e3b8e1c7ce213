/*
 * Implements ILogger by sending custom keys, breadcrumb messages, the Play Services flag and
 * exceptions to the shared Crashlytics instance. Events go instead to the injected DataDome
 * builder. That builder must be injected before logEvent runs, or the lateinit field throws.
 */
package au.com.zenroto.android.feature.logging.service

import co.datadome.sdk.DataDomeSDK
import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class Logger() : ILogger {

    @Inject
    lateinit var dataDomeSDK: DataDomeSDK.Builder

    override fun setCustomKey(key: String?, value: String) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value)
    }

    override fun logEvent(eventType: Int, eventName: String?) {
        // Every event carries the fixed "TrackActivity" label.
        dataDomeSDK.logEvent(eventType, eventName, "TrackActivity")
    }

    override fun log(msg: String?) {
        FirebaseCrashlytics.getInstance().log(msg)
    }

    override fun setPlayServicesAvailable(playServicesAvailable: Boolean) {

        FirebaseCrashlytics.getInstance()
                .setCustomKey("playservices.avaialble", playServicesAvailable.toString())
    }

    override fun recordException(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }
}
