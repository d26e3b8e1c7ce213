/*
 * Open base for the failure responses, each built with an HTTP status code.
 */
package au.com.zenroto.android.feature.ev.model

open class EvidenceFailedResponse : EvidenceResponse {

    constructor(responseCode: Int) : super()
}
