/*
 * Body for opening a redirect session: a tracking number plus the outcome callbacks.
 */
package au.com.zenroto.android.feature.redirect.model

data class RedirectFingerPrintRequest(
   val trackingNumber:String,
   val callbacks:RedirectCallbacks
)
