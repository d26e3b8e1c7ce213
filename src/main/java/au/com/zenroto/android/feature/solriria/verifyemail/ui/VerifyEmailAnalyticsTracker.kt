/*
 * Adds a campaign action for taps on the resend button on top of the base tracker's handling of
 * every UI event. The analytics manager receives the campaign id as a string and the other values
 * as resource ids.
 */
package au.com.zenroto.android.feature.solriria.verifyemail.ui

import android.content.Context
import au.com.zenroto.android.feature.analytics.data.IAnalyticsManager
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorAnalyticsTracker
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseAnalyticsTracker
import au.com.zenroto.android.feature.solriria.verifyemail.ui.screen.VerifyEmailUiContract.VerifyEmailUiEvent.OnResendClicked
import toothpick.InjectConstructor

@InjectConstructor
class VerifyEmailAnalyticsTracker(
    private val context: Context,
    private val analyticsManager: IAnalyticsManager,
    override val errorAnalyticsTracker: ErrorAnalyticsTracker
) : BaseAnalyticsTracker {

    override fun trackUiEvent(it: Any) {
        // The base tracking runs first for every event, including those not matched below.
        super.trackUiEvent(it)

        when (it) {
            is OnResendClicked -> {
                // Only the first argument is resolved to text; the other three are passed as raw
                // resource ids.
                analyticsManager.trackNamedAction(
                    context.getString(R.string.an_internal_campaign_id_prefill),
                    R.string.an_internal_campaign_id_prefill,
                    R.string.an_custom_campaign_source_resend_email_verification_link,
                    R.string.analytics_help_email_resend
                )
            }
        }
    }
}
