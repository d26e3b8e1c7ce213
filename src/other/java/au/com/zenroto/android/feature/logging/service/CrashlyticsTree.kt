/*
 * A Timber tree that sends warnings and more severe logs to Crashlytics as non-fatal reports. Each
 * log sets the priority, tag and message as custom keys, replacing earlier values.
 */
package au.com.zenroto.android.feature.logging.service

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

class CrashlyticsTree : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // WARN, ERROR and ASSERT pass this check.
        if (priority == Log.VERBOSE ||
            priority == Log.DEBUG ||
            priority == Log.INFO
        ) {
            return
        }

        val crashlytics = FirebaseCrashlytics.getInstance()

        crashlytics.apply {
            setCustomKey("priority", priority.toString())
            setCustomKey("tag", tag ?: "")
            setCustomKey("message", message)
        }

        if (t == null) {
            // With no throwable, the message is wrapped in a new Exception so a report is still
            // recorded.
            crashlytics.recordException(Exception(message))
        } else {
            crashlytics.recordException(t)
        }
    }
}
