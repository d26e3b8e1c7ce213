package app.clicks

import android.view.View
import au.com.zenroto.android.feature.paybill.ui.PayBillFragment
import au.com.zenroto.android.feature.scan.ui.SuperScanActivity

/**
 * Index picks the action. 0 scans a bill, 1 validates and submits, 2 opens the terms page, and any
 * other value toggles the search view.
 */
class PayBillClickListener(
    val fragment: PayBillFragment,
    val index: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (index) {
            0 -> {
                // Tracked before the camera check, so a tap on a device without a camera is still
                // recorded but opens nothing.
                fragment.trackAction(2132017250, 2132017562)
                fragment.activity?.let { act ->
                    // Scanning is only offered on devices with a camera
                    if (act.packageManager?.hasSystemFeature("android.hardware.camera") == true) {
                        SuperScanActivity.launch(
                            fragment,
                            fragment.getString(2132019097),
                            fragment.getString(2132019096),
                            0,
                            2132017563
                        )
                    }
                }
            }
            1 -> {
                fragment.validateAndSubmit()
            }
            2 -> {
                fragment.trackAction(2132017358, 2132017596)

                val launcher = fragment.webBrowserLauncher

                val config = launcher.WebBrowserConfig()
                val trackInt = 2132017460
                config.setConfigName("PayBill terms")
                config.track = trackInt
                config.title = fragment.getString(2132019134)
                // The terms page keeps this fixed title instead of the loaded page's title.
                config.allowTitleChanged = false
                config.transitionAnimation = Pair(
                    2130772006,
                    2130772008
                )

                // requireContext() throws if the fragment is no longer attached.
                val ctx = fragment.requireContext()

                config.launch(ctx)
            }
            else -> {
                if (!fragment.binding.searchView.isShowing) {
                    fragment.binding.searchView.show()
                }
            }
        }
    }
}
