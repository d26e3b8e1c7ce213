/*
 * Groups the success, failure and cancel callbacks sent when opening a session.
 */
package au.com.zenroto.android.feature.redirect.model

data class RedirectCallbacks(
    val success:RedirectCallback,
    val failure:RedirectCallback,
    val cancel:RedirectCallback
)
