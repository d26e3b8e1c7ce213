/*
 * Hands an identity request's result to the suspended getExperienceCloudId call, after caching it
 * in the manager's credential store.
 */
package au.com.zenroto.android.feature.analytics.data

import com.adobe.marketing.mobile.AdobeCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class IdentifierCallback(
        private val manager: AnalyticsManager,
        private val continuation: CancellableContinuation<String?>
) : AdobeCallback<Any?> {
    override fun call(result: Any?) {
        (result as String?).let {
            // Cached first, so later calls return the stored ID without asking Adobe again.
            manager.credentialStore.setAdobeId(it)
            continuation.resume(it)
        }
    }
}
