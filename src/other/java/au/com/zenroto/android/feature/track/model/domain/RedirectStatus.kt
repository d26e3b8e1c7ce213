/*
 * Groups redirect state strings into requested and failed sets for membership checks.
 */
package au.com.zenroto.android.feature.track.model.domain

object RedirectStatus {
    private const val REDIRECT_FAILED = "Redirect Failed"
    private const val REDIRECT_REQUESTED = "Redirect Requested"
    private const val REDIRECT_REQUESTED_DISABLED = "Redirect Requested Disabled"
    private const val REDIRECT_ACTIONED = "Redirect Actioned"
    private const val REDIRECT_ACTIONED_DISABLED = "Redirect Actioned Disabled"

    /**
     * Both actioned and requested states count as requested, whether disabled or not.
     */
    val requestedStatuses = arrayOf(REDIRECT_ACTIONED, REDIRECT_ACTIONED_DISABLED,
            REDIRECT_REQUESTED, REDIRECT_REQUESTED_DISABLED)
    val failedStatuses = arrayOf(REDIRECT_FAILED)
}
