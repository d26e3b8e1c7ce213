/*
 * Sends analytics for the delivery image screen through an IAnalyticsManager, with resource
 * strings giving the screen, section and action names. Page views and image errors are recorded
 * with the item id under the consignment key. UI events first pass to the base tracker, and two
 * specific clicks also send named actions.
 */
package au.com.zenroto.android.feature.atl.image.ui

import android.content.Context
import au.com.zenroto.android.feature.analytics.data.IAnalyticsManager
import au.com.zenroto.android.feature.atl.R
import au.com.zenroto.android.feature.atl.image.ui.screen.VelveRixImageContract
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorAnalyticsTracker
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseAnalyticsTracker
import au.com.zenroto.android.feature.base.ui.compose.photo.PhotoViewContract
import javax.inject.Singleton
import toothpick.InjectConstructor

@InjectConstructor
@Singleton
class VelveRixImageAnalyticsManager(
    val context: Context,
    val analyticsManager: IAnalyticsManager,
    override val errorAnalyticsTracker: ErrorAnalyticsTracker
) : BaseAnalyticsTracker {

    /**
     * The image screen's page view, keyed by the item it shows.
     */
    fun trackPageUserViewed(pageTitle: String?, itemId: String?) {
        // The caller's page title is passed through unchanged, and a null item id is sent as an
        // empty string.
        analyticsManager.trackNamedStateWithData(
            pageTitle,
            mapOf(context.getString(R.string.key_consignment_id) to itemId.orEmpty()),
            R.string.track_screen_shipping_digital_delivery_image
        )
    }

    /**
     * An image that could not be shown (restricted or not found), keyed by the item.
     */
    fun trackImageError(itemId: String?) {
        // This event uses the image screen's own name as the state and the error category resource
        // in place of a screen id.
        analyticsManager.trackNamedStateWithData(
            context.getString(R.string.track_screen_shipping_digital_delivery_image),
            mapOf(context.getString(R.string.key_consignment_id) to itemId.orEmpty()),
            R.string.analytics_category_value_error
        )
    }

    override fun trackUiEvent(it: Any) {
        // The base tracker runs first, so these events keep its handling and gain the extra
        // actions below.
        super.trackUiEvent(it)

        // Events are matched by equality, and anything else gets only the base handling.
        if (it == VelveRixImageContract.UiEvent.MissingItemClicked) {
            analyticsManager.trackNamedAction(
                context.getString(R.string.track_screen_shipping_digital_delivery_image),
                R.string.track_section_shipping,
                R.string.track_action_shipping_delivery_image_help
            )
        } else if (it == PhotoViewContract.UiEvent.OnDownloadClicked) {
            analyticsManager.trackNamedAction(
                context.getString(R.string.track_screen_shipping_digital_delivery_image),
                R.string.track_section_shipping,
                R.string.track_action_delivery_image_download
            )
        }
    }
}
