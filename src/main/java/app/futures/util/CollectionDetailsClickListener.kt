package app.futures.util

import android.view.View

import au.com.zenroto.android.feature.locations.ui.CollectionDetailsActivity

/**
 * The choice between opening the digital ID photo entitlement and opening help is fixed when the
 * listener is built.
 */
class CollectionDetailsClickListener(
    private val showDigitalId: Boolean,
    private val activity: CollectionDetailsActivity,
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (showDigitalId) {
            activity.trackAction(2132017250, 2132017270)
            activity.startActivity(
                activity.appUtil.openDigitalId("digitalid://entitlements/photo-id")
            )
        } else {
            activity.openHelp()
        }
    }
}
