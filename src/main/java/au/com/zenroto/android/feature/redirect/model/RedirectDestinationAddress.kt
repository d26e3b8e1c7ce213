/*
 * Redirect destination address; every field is nullable, including the postcode.
 */
package au.com.zenroto.android.feature.redirect.model

data class RedirectDestinationAddress(
   val dpid:String?,
   val line1:String?,
   val line2:String?,
   val suburb:String?,
   val state:String?,
   val postcode:String?
)
