/*
 * setUpContent sets the pay bill layout and calls startPayBillGraphAt with the navigation model's
 * bill under the "bill" key. That helper puts a new NavHostFragment into R.id.nav_host as the
 * primary navigation fragment. It then inflates pay_bill_graph, changes the start destination of
 * the nested navigation_paybill graph, and installs the graph with the arguments, which go to that
 * start destination.
 */
package au.com.zenroto.android.feature.paybill.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import au.com.zenroto.android.feature.base.ui.activity.KBaseActivity

/**
 * Opens the payment details of [PaymentDetailsActivityNavigationModel.bill] directly: the pay bill
 * graph starting at its payment details screen.
 */
class PaymentDetailsActivity : KBaseActivity() {
    override val analyticsTrackRes = R.string.analytics_paybill_bill_details

    @JvmField
    var navigationModel = PaymentDetailsActivityNavigationModel()

    override fun setUpContent(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_pay_bill)
        startPayBillGraphAt(R.id.paymentDetailsFragment, bundleOf("bill" to navigationModel.bill))
    }
}

/**
 * Hosts the pay bill graph in R.id.nav_host, starting at [destinationId] with [args], so the
 * fragments keep their graph-scoped view model and navigation.
 */
internal fun KBaseActivity.startPayBillGraphAt(destinationId: Int, args: Bundle) {
    val navHostFragment = NavHostFragment()
    // commitNow attaches the host at once, so its navController can be read right after the
    // transaction.
    supportFragmentManager.beginTransaction()
        .replace(R.id.nav_host, navHostFragment)
        .setPrimaryNavigationFragment(navHostFragment)
        .commitNow()
    val navController = navHostFragment.navController
    val graph = navController.navInflater.inflate(R.navigation.pay_bill_graph)
    (graph.findNode(R.id.navigation_paybill) as NavGraph).setStartDestination(destinationId)
    navController.setGraph(graph, args)
}
