/*
 * Wraps the fingerprint string that identifies a redirect session; open for subclassing.
 */
package au.com.zenroto.android.feature.redirect.model

open class FingerPrint(val fingerprint:String) {
}
