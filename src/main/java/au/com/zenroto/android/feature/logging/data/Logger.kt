/*
 * Implements ILogger by forwarding key, user ID and exception calls to the Crashlytics singleton.
 * Event calls go to the injected DataDome builder, so injection must happen before logEvent is
 * called.
 */
package au.com.zenroto.android.feature.logging.data

import co.datadome.sdk.DataDomeSDK
import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Concrete implementation of [ILogger].
 * Delegates all calls to third party libraries.
 */
@Singleton
class Logger : ILogger {

    @Inject
    lateinit var dataDomeSDK: DataDomeSDK.Builder

    override fun setBooleanKey(key: String?, value: Boolean) {
        // Null keys become empty strings before reaching Crashlytics; setUserId does the same with
        // a null ID.
        FirebaseCrashlytics.getInstance().setCustomKey(key.orEmpty(), value)
    }

    override fun setCustomKey(key: String?, value: String) {
        FirebaseCrashlytics.getInstance().setCustomKey(key.orEmpty(), value)
    }

    override fun logEvent(eventId: Int, params: String?) {
        // Every event is sent with the fixed label "TrackActivity".
        dataDomeSDK.logEvent(eventId, params, "TrackActivity")
    }

    override fun setUserId(uid: String?) {
        FirebaseCrashlytics.getInstance().setUserId(uid.orEmpty())
    }

    override fun recordException(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

}
