/*
 * Contract for reacting to an error the app cannot recover from.
 */
package au.com.zenroto.android.feature.base.activity.errorhandling

interface ActivityErrorHandler {
    fun handleUnrecoverableError(showDialog: Boolean, throwable: Throwable?)
}
