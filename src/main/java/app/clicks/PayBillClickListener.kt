/*
 * Handles the clicks of a pay-bill screen, with index choosing the action for the view this
 * listener was set on. Index 0 records a scan action and opens the barcode scanner, 1 calls
 * validateAndSubmit, and 2 records a terms link and opens the terms page in the in-app browser.
 * Any other value opens the search view if it is hidden.
 */
package app.clicks

import android.view.View
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.paybill.ui.PayBillFragment
import au.com.zenroto.android.feature.scan.ui.SuperScanActivity

class PayBillClickListener(
    val fragment: PayBillFragment,
    val index: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (index) {
            0 -> {
                // The scan action is tracked before the checks, so it is recorded even when no
                // scanner opens.
                fragment.trackAction(R.string.analytics_button, R.string.analytics_scan)
                fragment.activity?.let { act ->
                    // Scanning is only offered on devices with a camera
                    if (act.packageManager?.hasSystemFeature("android.hardware.camera") == true) {
                        SuperScanActivity.launch(
                            fragment,
                            fragment.getString(R.string.scan_barcode_title),
                            fragment.getString(R.string.scan_barcode_instruction),
                            0,
                            R.string.analytics_scan_barcode
                        )
                    }
                }
            }
            1 -> {
                fragment.validateAndSubmit()
            }
            2 -> {
                fragment.trackAction(R.string.analytics_link, R.string.analytics_terms)

                val launcher = fragment.webBrowserLauncher

                val config = launcher.WebBrowserConfig()
                config.setConfigName("PayBill terms")
                config.track = R.string.analytics_paybill_more_info
                config.title = fragment.getString(R.string.terms_and_conditions)
                config.allowTitleChanged = false
                // The two animation resources are handed to the browser config as its transition
                // pair.
                config.transitionAnimation = Pair(
                    R.anim.from_left,
                    R.anim.from_right
                )

                // requireContext throws IllegalStateException if the fragment is not attached when
                // the link is tapped.
                val ctx = fragment.requireContext()

                config.launch(ctx)
            }
            else -> {
                // The check keeps show from being called again while the search view is already
                // visible.
                if (!fragment.binding.searchView.isShowing) {
                    fragment.binding.searchView.show()
                }
            }
        }
    }
}
