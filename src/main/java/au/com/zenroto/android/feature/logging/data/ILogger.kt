package au.com.zenroto.android.feature.logging.data

/**
 * Interface class that manages application logging tasks.
 * The implemented class [Logger] will delegate all logging calls to their respective 3rd party libraries.
 */
interface ILogger {

    fun setBooleanKey(key: String?, value: Boolean)

    fun setCustomKey(key: String?, value: String)

    /**
     * Logger sends these to DataDome, not Crashlytics.
     */
    fun logEvent(eventId: Int, params: String?)

    fun setUserId(uid: String?)

    fun recordException(throwable: Throwable)
}
