/*
 * Sends analytics for the terms and conditions screen. Every UI event goes to the base tracker's
 * handling first. ScreenShown then also records a screen name chosen from the current product in
 * solriRia. Other events get no extra tracking here.
 */
package au.com.zenroto.android.feature.solriria.termsofuse

import android.content.Context

import au.com.zenroto.android.feature.analytics.data.IAnalyticsManager
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorAnalyticsTracker
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseAnalyticsTracker
import au.com.zenroto.android.feature.solriria.data.SolriRia
import au.com.zenroto.android.feature.solriria.termsofuse.ui.screen.TermsAndConditionsUiContract
import au.com.zenroto.android.feature.solriria.ui.SolriRiaAnalyticsMapper

import toothpick.InjectConstructor

@InjectConstructor
class TermsAndConditionsAnalyticsTracker(
    override val errorAnalyticsTracker: ErrorAnalyticsTracker,
    internal val analyticsManager: IAnalyticsManager,
    private val solriRia: SolriRia,
    internal val context: Context
) : BaseAnalyticsTracker {
    override fun trackUiEvent(it: Any) {
        // The base handling runs for every event before the type check, so events ignored by the
        // when below are still passed to it.
        super.trackUiEvent(it)
        // The when has no else branch, so any event other than ScreenShown adds nothing beyond the
        // base call.
        when (it) {
            is TermsAndConditionsUiContract.UiEvent.ScreenShown -> {
                // The screen name depends on the product in solriRia, so this one screen is
                // reported under a per-product name.
                SolriRiaAnalyticsMapper.mapProductToStringRes(solriRia.product) { screenNameRes ->
                    analyticsManager.trackStateNames(context.getString(screenNameRes))
                }
            }
        }
    }
}
