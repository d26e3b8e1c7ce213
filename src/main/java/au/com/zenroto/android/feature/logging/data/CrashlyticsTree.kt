/*
 * Drops VERBOSE, DEBUG and INFO Timber logs and sends every other priority to Firebase Crashlytics
 * as a non-fatal exception, with priority, tag and message attached as custom keys.
 */
package au.com.zenroto.android.feature.logging.data

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/**
 * Impl of [Timber.Tree] to log everything above [Log.INFO] to Crashlytics
 */
class CrashlyticsTree : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (priority == Log.VERBOSE || priority == Log.DEBUG || priority == Log.INFO) {
            return
        }

        FirebaseCrashlytics.getInstance().run {
            // Keys are set before recording so they travel with this report; a null tag is stored
            // as an empty string.
            setCustomKey(PRIORITY_KEY, priority)
            setCustomKey(TAG_KEY, tag ?: "")
            setCustomKey(MESSAGE_KEY, message)
            if (t == null) {
                // Without a throwable, a new Exception wrapping the message is recorded, so its
                // stack trace starts here.
                recordException(Exception(message))
            } else {
                recordException(t)
            }
        }
    }

    private companion object {

        private const val PRIORITY_KEY = "priority"
        private const val TAG_KEY = "tag"
        private const val MESSAGE_KEY = "message"
    }
}
