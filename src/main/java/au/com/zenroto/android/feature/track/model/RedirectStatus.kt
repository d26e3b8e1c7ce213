/*
 * Groups the redirect status labels into a requested set and a failed set, for matching a status
 * string. The requested set covers the actioned and disabled variants.
 */
package au.com.zenroto.android.feature.track.model

object RedirectStatus {

    private const val REDIRECT_REQUESTED = "Redirect Requested"
    private const val REDIRECT_REQUESTED_DISABLED = "Redirect Requested Disabled"
    private const val REDIRECT_ACTIONED = "Redirect Actioned"
    private const val REDIRECT_ACTIONED_DISABLED = "Redirect Actioned Disabled"
    private const val REDIRECT_FAILED = "Redirect Failed"

    val requestedStatuses = arrayOf(
        REDIRECT_ACTIONED,
        REDIRECT_ACTIONED_DISABLED,
        REDIRECT_REQUESTED,
        REDIRECT_REQUESTED_DISABLED
    )
    val failedStatuses = arrayOf(REDIRECT_FAILED)
}
