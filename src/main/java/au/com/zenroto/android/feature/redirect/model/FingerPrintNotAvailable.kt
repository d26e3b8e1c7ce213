/*
 * A FingerPrint subclass built with an empty fingerprint and no other state.
 */
package au.com.zenroto.android.feature.redirect.model

class FingerPrintNotAvailable : FingerPrint("")
