/*
 * Maps the row index to openInformationPage with a string resource and a flag; only index 0 passes
 * false. Any index other than 0 or 1, not just 2, opens the terms and conditions.
 */
package listeners

import android.view.View
import au.com.zenroto.android.feature.info.ui.InformationActivity
import au.com.zenroto.android.feature.info.ui.R

/**
 * The rows of the information screen: index 0 opens the about page, 1 the privacy notice and 2
 * the terms and conditions; the legal pages show in dark mode when the app is dark.
 */
class InformationClickListener(
    private val activity: InformationActivity,
    private val index: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (index) {
            0 -> activity.openInformationPage(R.string.info_about, false)
            1 -> activity.openInformationPage(R.string.info_pp, true)
            else -> activity.openInformationPage(R.string.info_tandc, true)
        }
    }
}
