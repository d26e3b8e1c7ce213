/*
 * Handles a tap on the collection details screen. With showDigitalId set, it records an analytics
 * action and starts the activity built by appUtil for the digital ID photo-id link; otherwise it
 * opens help.
 */
package app.futures.util

import android.view.View

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.locations.ui.CollectionDetailsActivity

class CollectionDetailsClickListener(
    private val showDigitalId: Boolean,
    private val activity: CollectionDetailsActivity,
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (showDigitalId) {
            activity.trackAction(R.string.analytics_button, R.string.analytics_collection_details_digital_id)
            activity.startActivity(
                activity.appUtil.openDigitalId("digitalid://entitlements/photo-id")
            )
        } else {
            activity.openHelp()
        }
    }
}
