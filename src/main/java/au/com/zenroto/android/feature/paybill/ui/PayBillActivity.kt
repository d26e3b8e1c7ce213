/*
 * Hosts the pay bill navigation graph and opens from the zenroto shortcut deep link. setUpContent
 * sets the layout, attaches the graph, hides the action bar and records deep link analytics when
 * navigationModel marks a deep link. finish plays a custom exit animation.
 */
package au.com.zenroto.android.feature.paybill.ui

import android.os.Bundle
import au.com.zenroto.android.feature.base.ui.activity.KBaseActivity
import com.airbnb.deeplinkdispatch.DeepLink

@DeepLink("zenroto://shortcut_pay_bill_activity")
class PayBillActivity : KBaseActivity() {
    override val analyticsTrackRes = R.string.analytics_paybill

    val isDeepLinkAllowed = false

    @JvmField
    var navigationModel = PayBillActivityNavigationModel()

    override fun setUpContent(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_pay_bill)
        setNavHost(R.navigation.pay_bill_graph)
        supportActionBar?.hide()

        // isDeepLink is a nullable Boolean, so both null and false skip the tracking.
        if (navigationModel.isDeepLink == true) {
            trackState(R.string.analytics_deeplink, analyticsTrackRes)
        }
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so that the transition applies to this activity as it closes.
        overridePendingTransition(R.anim.anim_open_close_in, R.anim.anim_open_close_out)
    }
}
