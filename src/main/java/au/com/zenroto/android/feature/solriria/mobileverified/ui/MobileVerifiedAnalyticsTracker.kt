/*
 * Turns UI events from the mobile verified screen into analytics page views. Every event first
 * goes through the base tracker's own handling. Only ScreenShown then records a page view, whose
 * name is built from a product-dependent label and a fixed state string, both resolved through the
 * held Context. All other events add nothing here.
 */
package au.com.zenroto.android.feature.solriria.mobileverified.ui

import android.content.Context
import au.com.zenroto.android.feature.analytics.data.IAnalyticsManager
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorAnalyticsTracker
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseAnalyticsTracker
import au.com.zenroto.android.feature.solriria.R
import au.com.zenroto.android.feature.solriria.data.SolriRia
import au.com.zenroto.android.feature.solriria.mobileverified.ui.screen.MobileVerifiedUiContract
import au.com.zenroto.android.feature.solriria.ui.SolriRiaAnalyticsMapper
import toothpick.InjectConstructor

/**
 * Toothpick builds this through its constructor, and errorAnalyticsTracker is an override so it
 * fills the property that BaseAnalyticsTracker declares.
 */
@InjectConstructor
class MobileVerifiedAnalyticsTracker(
    override val errorAnalyticsTracker: ErrorAnalyticsTracker,
    internal val analyticsManager: IAnalyticsManager,
    private val solriRia: SolriRia,
    val context: Context
) : BaseAnalyticsTracker {

    override fun trackUiEvent(it: Any) {
        // The base handling runs before the screen-specific branch, for every event type.
        super.trackUiEvent(it)
        // The lambda gets a string resource id for the current product. The state string is then
        // used twice: as the last format argument of R.string.signUpMobile and as the state name
        // itself.
        when (it) {
            is MobileVerifiedUiContract.UiEvent.ScreenShown -> {

                // State for Screen shown analytics
                SolriRiaAnalyticsMapper.mapProductToStringRes(
                    solriRia.product
                ) { id ->
                    val state = context.getString(R.string.stateSignUpMobileContinued)

                    // PageView for Mobile Verified screen shown
                    analyticsManager.trackStateNames(
                        context.getString(
                            R.string.signUpMobile,
                            context.getString(id),
                            state
                        ),
                        state
                    )
                }
            }

            else -> {}
        }
    }
}
