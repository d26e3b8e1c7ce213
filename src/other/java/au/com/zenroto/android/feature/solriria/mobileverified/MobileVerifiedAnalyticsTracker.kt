/*
 * Sends an analytics state event when the mobile-verified screen is shown in the setup flow. The
 * event carries the customer-setup flow name and a product name resolved from the current SolriRia
 * product. Every event passes through the base tracker first, and only ScreenShown gets extra
 * handling here.
 */
package au.com.zenroto.android.feature.solriria.mobileverified

import android.content.Context
import analytics.AnalyticsParams
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.analytics.service.IAnalyticsManager
import au.com.zenroto.android.feature.base.compose.errorhandling.ErrorAnalyticsTracker
import au.com.zenroto.android.feature.base.compose.mvi.BaseAnalyticsTracker
import au.com.zenroto.android.feature.solriria.SolriRia
import au.com.zenroto.android.feature.solriria.SolriRiaAnalyticsMapper
import au.com.zenroto.android.feature.solriria.mobileverified.screen.MobileVerifiedUiContract.UiEvent.ScreenShown
import toothpick.InjectConstructor

@InjectConstructor
class MobileVerifiedAnalyticsTracker(
    override val errorAnalyticsTracker: ErrorAnalyticsTracker,
    private val analyticsManager: IAnalyticsManager,
    private val solriRia: SolriRia,
    private val context: Context,
) : BaseAnalyticsTracker {

    override fun trackAnalytics(it: Any) {
        // Base handling runs before the screen-specific branch, and also for events that match
        // nothing below.
        super.trackAnalytics(it)
        when (it) {
            is ScreenShown -> {
                // The mapper picks the product string resource and calls this lambda with it, so
                // nothing is tracked unless the mapper invokes the callback.
                SolriRiaAnalyticsMapper.notifyProductAnalytics(solriRia.product) { productName ->
                    analyticsManager.trackStateWithData(
                        AnalyticsParams.toParams(
                            context.getString(R.string.analytics_customer_setup_flow),
                            context.getString(productName),
                        ),
                        R.string.analytics_customer_setup,
                        R.string.analytics_customer_setup_mobile_success,
                    )
                }
            }
        }
    }
}
