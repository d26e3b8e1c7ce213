/*
 * Runs document verification through the view model's EVManager and returns a response rather than
 * throwing. The result is a new success response, or the response carried by an invalid-data or
 * maximum-attempts exception. Any other exception propagates to the caller.
 */
package au.com.zenroto.android.feature.ev.ui

import au.com.zenroto.android.feature.ev.data.EVManager
import au.com.zenroto.android.feature.ev.model.EvidenceRequest
import au.com.zenroto.android.feature.ev.model.EvidenceResponse
import au.com.zenroto.android.feature.ev.model.EvidenceSuccessResponse

internal suspend fun verifyDocumentBody(model: DigitalIdViewModel, request: EvidenceRequest) : EvidenceResponse {
    return try {
        with (model) {
            evManager.verifyDocument(request)
            EvidenceSuccessResponse()
        }
    } catch (e:EVManager.InvalidDataException) {
        e.response
    } catch (e:EVManager.MaximumAttemptsException) {
        e.response
    }
}
