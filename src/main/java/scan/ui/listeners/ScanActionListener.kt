/*
 * A click listener for the scan screen: mode 0 toggles the flashlight through scanEnabled, and any
 * other mode cancels the scan.
 */
package scan.ui.listeners

import android.view.View
import au.com.zenroto.android.feature.scan.ui.MlKitScanActivity

class ScanActionListener(
    private val activity: MlKitScanActivity,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(mode) {
            0 -> activity.run {
                // scanEnabled holds the torch state, so each click flips it, swaps the icon and
                // logs tracking before the camera is updated.
                if (scanEnabled) {
                    trackAction(R.string.tracking_scan, R.string.tracking_action_scan_card_flashlight_off, R.string.tracking_scan_card_scan_flashlight_off)
                    scanEnabled = false
                    binding.flashlightImage.setImageResource(R.drawable.ic_flash_off_white)
                } else {
                    trackAction(R.string.tracking_scan, R.string.tracking_action_scan_card_flashlight_off, R.string.tracking_scan_card_scan_flashlight_on)
                    scanEnabled = true
                    binding.flashlightImage.setImageResource(R.drawable.ic_flash_on)
                }
                // Does nothing when no camera is bound yet, though the flag and icon have already
                // changed.
                cameraLifecycle?.cameraControl?.enableTorch(scanEnabled)
            }
            else -> activity.run {
                trackAction(R.string.tracking_scan, R.string.tracking_scan_card_scan_cancel)
                finish()
            }
        }
    }
}
