/*
 * Starts the pay bill navigation graph at the make payment screen, passing the url and track of
 * the navigation model as its arguments.
 */
package au.com.zenroto.android.feature.paybill.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import au.com.zenroto.android.feature.base.ui.activity.KBaseActivity

/**
 * Opens the payment page [MakePaymentActivityNavigationModel.url] directly, in the pay bill
 * graph's make payment screen.
 */
class MakePaymentActivity : KBaseActivity() {
    override val analyticsTrackRes = R.string.analytics_paybill_make_payment

    /**
     * The binder replaces this default with the model read from the launch intent.
     */
    @JvmField
    var navigationModel = MakePaymentActivityNavigationModel()

    override fun setUpContent(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_pay_bill)
        startPayBillGraphAt(
            R.id.makePaymentFragment,
            bundleOf("url" to navigationModel.url, "track" to navigationModel.track)
        )
    }
}
