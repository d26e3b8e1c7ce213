/*
 * Turns customer-name screen events into analytics calls. Every event first goes through the
 * shared common UI event tracking, and only ScreenShown also records a page state. That page
 * state's path joins the customer setup flow label with a product sub-category resolved for the
 * injected SolriRia product, under the customer setup name component.
 */
package au.com.zenroto.android.feature.solriria.name

import analyticspath.buildAnalyticsPath
import android.content.Context
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.analytics.service.IAnalyticsManager
import au.com.zenroto.android.feature.base.compose.errorhandling.ErrorAnalyticsTracker
import au.com.zenroto.android.feature.base.compose.mvi.BaseAnalyticsTracker
import au.com.zenroto.android.feature.solriria.SolriRia
import au.com.zenroto.android.feature.solriria.SolriRiaAnalyticsMapper
import au.com.zenroto.android.feature.solriria.name.screen.CustomerNameUiContract
import toothpick.InjectConstructor
import tracking.trackCommonUiEvent

/**
 * Toothpick builds this tracker from its constructor. It supplies the error tracker that
 * BaseAnalyticsTracker requires, along with the analytics manager, the flow data and the context
 * used for string lookups.
 */
@InjectConstructor
class CustomerNameAnalyticsTracker(
    override val errorAnalyticsTracker: ErrorAnalyticsTracker,
    private val analyticsManager: IAnalyticsManager,
    private val solriRia: SolriRia,
    private val context: Context,
) : BaseAnalyticsTracker {

    fun trackAnalytics(it: Any) {
        trackCommonUiEvent(this, it)
        // Any event other than ScreenShown stops here after the common tracking. No else branch is
        // needed because this when is used as a statement.
        when (it) {
            is CustomerNameUiContract.UiEvent.ScreenShown -> {
                // The lambda gets a string resource id, so the analytics path is built from the
                // flow name and that product's sub-category. Any page state sent depends on what
                // this mapper passes for solriRia.product.
                SolriRiaAnalyticsMapper.notifyProductAnalytics(
                    solriRia.product
                ) { subCategory ->
                    analyticsManager.trackStateWithData(
                        params = buildAnalyticsPath(
                            context.getString(R.string.analytics_customer_setup_flow),
                            context.getString(subCategory),
                        ),
                        component = R.string.analytics_customer_setup,
                        subComponent = R.string.analytics_customer_setup_name
                    )
                }
            }
        }
    }
}
