/*
 * Reports analytics for the mobile-verification screen on top of the shared tracker behaviour.
 * Every UI event first goes through the base tracker's handling. A shown screen then adds a
 * state-name report, and a resend click adds an action report; all other events get only the base
 * handling.
 */
package au.com.zenroto.android.feature.solriria.verifymobile

import android.content.Context
import au.com.zenroto.android.feature.analytics.data.IAnalyticsManager
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorAnalyticsTracker
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseAnalyticsTracker
import au.com.zenroto.android.feature.solriria.R
import au.com.zenroto.android.feature.solriria.data.SolriRia
import au.com.zenroto.android.feature.solriria.ui.SolriRiaAnalyticsMapper
import au.com.zenroto.android.feature.solriria.verifymobile.ui.screen.VerifyMobileUiContract.UiEvent.ResendClicked
import au.com.zenroto.android.feature.solriria.verifymobile.ui.screen.VerifyMobileUiContract.UiEvent.ScreenShown
import toothpick.InjectConstructor

@InjectConstructor
class VerifyMobileAnalyticsTracker(
    override val errorAnalyticsTracker: ErrorAnalyticsTracker,
    internal val analyticsManager: IAnalyticsManager,
    private val solriRia: SolriRia,
    internal val context: Context
) : BaseAnalyticsTracker {

    override fun trackUiEvent(event: Any) {
        // The base handling runs for every event, including the events the branches below ignore,
        // and it runs before this screen's own reports.
        super.trackUiEvent(event)

        // The screen reference comes from the product mapper, so this screen is reported per setup
        // product, always under the "solriria" feature.
        when (event) {
            is ScreenShown -> SolriRiaAnalyticsMapper.mapProductToStringRes(solriRia.product) { reference ->
                analyticsManager.trackStateNames(
                    context.getString(reference),
                    "solriria"
                )
            }

            is ResendClicked -> {
                // The action is reported with string resource ids for the button, the journey type
                // and the sub-journey, not with resolved text.
                analyticsManager.trackAction(
                    R.string.btn_resend_verification_code,
                    R.string.journey_type_customer_setup,
                    R.string.sub_journey_customer_setup_verify_mobile
                )
            }

            else -> Unit
        }
    }
}
