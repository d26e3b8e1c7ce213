/*
 * Declares one callback that receives a possibly null error and a blocking flag.
 */
package au.com.zenroto.android.feature.base.ui.activity.errorhandling

interface ActivityErrorHandler {

    fun handleUnrecoverableError(showBlocking: Boolean, error: Throwable?)

}
