/*
 * Starts a redirect session: fetchFingerPrint wraps a tracking public key and three outcome
 * callbacks into one request, then posts it through a RedirectService built from the injected
 * PostAPI. The view model also uses redirectService directly for the later order and estimate
 * calls.
 */
package au.com.zenroto.android.feature.redirect.service

import android.content.Context

import au.com.zenroto.android.feature.base.net.service.PostAPI
import au.com.zenroto.android.feature.redirect.model.FingerPrint
import au.com.zenroto.android.feature.redirect.model.RedirectCallback
import au.com.zenroto.android.feature.redirect.model.RedirectCallbacks
import au.com.zenroto.android.feature.redirect.model.RedirectFingerPrintRequest

import javax.inject.Inject

/**
 * Redirect session handler.
 */
class RedirectManager {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var api: PostAPI

    /**
     * Built on first access, so api must be injected before then, because reading an unset
     * lateinit property throws.
     */
    val redirectService: RedirectService by lazy {
        api.createService(RedirectService::class.java)
    }

    suspend fun fetchFingerPrint(
        trackingPublicKey: String,
        desc: String
    ): FingerPrint {
        // Each outcome pairs a label with a redirect URI on the app's own scheme; only the failure
        // label comes from the caller's desc.
        val callbacks = RedirectCallbacks(
            RedirectCallback(
                "Success",
                "zenroto://redirect/success"
            ),
            RedirectCallback(desc, "zenroto://redirect/failure"),
            RedirectCallback(
                "cancel",
                "zenroto://redirect/cancel"
            )
        )
        val trackingRequest = RedirectFingerPrintRequest(trackingPublicKey, callbacks)
        return redirectService.getFingerPrint(trackingRequest)
    }
}
