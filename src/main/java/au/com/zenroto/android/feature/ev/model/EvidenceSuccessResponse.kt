/*
 * Has no fields, so receiving this type is itself the success signal.
 */
package au.com.zenroto.android.feature.ev.model

class EvidenceSuccessResponse : EvidenceResponse()
