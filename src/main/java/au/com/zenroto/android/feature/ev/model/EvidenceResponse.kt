/*
 * Sealed root of verifyDocument results, so its direct subclasses must share this package and
 * module.
 */
package au.com.zenroto.android.feature.ev.model

sealed class EvidenceResponse
