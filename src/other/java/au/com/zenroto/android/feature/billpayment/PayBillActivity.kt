/*
 * Hosts the pay-bill navigation graph with the action bar hidden. The activity can be opened
 * through its deep link, and it records a deep-link analytics state when its navigation model
 * marks that kind of launch.
 */
package au.com.zenroto.android.feature.billpayment

import android.os.Bundle
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.activity.KBaseActivity
import com.airbnb.deeplinkdispatch.DeepLink
import kotlin.jvm.JvmField

@DeepLink("zenroto://shortcut_pay_bill_activity")
class PayBillActivity : KBaseActivity() {

    @JvmField var navigationModel = PayBillActivityNavigationModel()

    override fun onCreateContent(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_common)
        replaceWithNavHost(R.navigation.pay_bill_graph)
        supportActionBar?.hide()
        // Compared with true because isDeepLink is nullable, so a null or false value skips
        // tracking.
        if (navigationModel.isDeepLink == true) {
            trackState(R.string.analytics_deeplink, analyticsRes)
        }
    }

    override val analyticsTrackRes: Int get() = analyticsRes

    override fun finish() {
        super.finish()
        // Called after super.finish(), so these back animations replace the default close
        // transition.
        this.overridePendingTransition(R.anim.from_left_back, R.anim.from_right_back)
    }

    private val analyticsRes = R.string.analytics_pay_bill
}
