package au.com.zenroto.android.feature.logging.service

/**
 * Logger sends logEvent to DataDome and every other call to Crashlytics.
 */
@SuppressWarnings("TooManyFunctions")
interface ILogger {

    /**
     * Associate a key/value pair with one or more logs. The pair will be visible alongside crash data in the Crashlytics console.
     */
    fun setCustomKey(key: String?, value: String)

    /**
     * Set the type and name attributes for an event
     */
    fun logEvent(eventType: Int, eventName: String?)

    /**
     * Log a String message.
     * Log strings will be associated with events that occur in your app,
     * to help understand the circumstances that lead up to the crash.
     */
    fun log(msg: String?)

    /**
     * Log whether play services is available or not
     */
    fun setPlayServicesAvailable(playServicesAvailable: Boolean)

    /**
     * Record an exception. This stack trace will appear in the Crashlytics console
     * @param throwable the exception
     */
    fun recordException(throwable: Throwable)
}
