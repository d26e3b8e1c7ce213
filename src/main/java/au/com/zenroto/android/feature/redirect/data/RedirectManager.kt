/*
 * Requests a redirect session fingerprint for a tracking number. Dependencies are field-injected,
 * so api must be set before lazyService is first read; the service is then created once and
 * reused.
 */
package au.com.zenroto.android.feature.redirect.data

import android.content.Context
import au.com.zenroto.android.feature.base.net.service.PostAPI
import au.com.zenroto.android.feature.redirect.data.service.RedirectService
import au.com.zenroto.android.feature.redirect.model.FingerPrint
import au.com.zenroto.android.feature.redirect.model.RedirectCallback
import au.com.zenroto.android.feature.redirect.model.RedirectCallbacks
import au.com.zenroto.android.feature.redirect.model.RedirectFingerPrintRequest
import javax.inject.Inject

class RedirectManager {
    @Inject
    lateinit var api: PostAPI

    @Inject
    lateinit var context: Context

    /**
     * Created on first access from the injected PostAPI and cached for every later call.
     */
    internal val lazyService: Lazy<RedirectService> = lazy {
        api.createService(RedirectService::class.java)
    }
    suspend fun  fetchFingerPrint(trackingNumber:String, label:String): FingerPrint {
        // Success and cancel use fixed labels; only the failure label comes from the caller, and
        // each link is an app deep link.
        val callbacks = RedirectCallbacks(
                success = RedirectCallback(
                        label = "Success",
                        link = "zenroto://redirect/success"
            ),
                failure = RedirectCallback(
                        label = label,
                        link = "zenroto://redirect/failure",
            ),
                cancel = RedirectCallback(
                        label = "cancel",
                        link = "zenroto://redirect/cancel"
            )
        )
        val request = RedirectFingerPrintRequest(trackingNumber, callbacks)
        return this.lazyService.value.getFingerPrint(request)
    }

}
