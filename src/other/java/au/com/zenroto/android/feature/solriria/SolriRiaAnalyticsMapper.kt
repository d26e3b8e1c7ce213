/*
 * Maps a product to its analytics flow string resource and notifies the callback only for Signup
 * and Onboard.
 */
package au.com.zenroto.android.feature.solriria

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.solriria.data.Product

object SolriRiaAnalyticsMapper {

    operator fun invoke(
        product: Product?,
        notifyAnalyticsFlowEvent: (a: Int) -> Unit
    ) {

        // A null product or any other product value becomes -1.
        val productMapper = product?.let {
            when (it) {
                Product.Signup ->
                    R.string.analytics_customer_setup_signup_flow

                Product.Onboard ->
                    R.string.analytics_customer_setup_onboard_flow

                else -> -1
            }
        } ?: -1

        // Resource ids are positive, so the -1 fallback skips the callback.
        if (productMapper > 0) {
            notifyAnalyticsFlowEvent(productMapper)
        }
    }
}
