/*
 * Sends analytics for the attempted-delivery photo screen through IAnalyticsManager, each as a
 * named state under screenName with a one-entry map keyed by the analytics_store_name_key string.
 * The displayed state carries the image id set beforehand, while error states, reported directly
 * or as a PhotoViewContainer load-error event, carry the article id.
 */
package au.com.zenroto.android.feature.attempteddelivery.image.ui

import android.content.Context
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.analytics.data.IAnalyticsManager
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorAnalyticsTracker
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseAnalyticsTracker
import au.com.zenroto.android.feature.base.ui.compose.photo.PhotoViewContainer
import javax.inject.Singleton
import toothpick.InjectConstructor

@Singleton
@InjectConstructor
class AttemptedDeliveryImageAnalyticsManager(
    private val context: Context,
    private val analyticsManager: IAnalyticsManager,
    override val errorAnalyticsTracker: ErrorAnalyticsTracker
) : BaseAnalyticsTracker {

    /**
     * Null until a caller sets it; each event uses whatever value it holds when tracked.
     */
    var screenName: String? = null

    /**
     * The image on screen, sent with the displayed state.
     */
    private var imageId: String? = null

    fun setImageId(imageId: String?) {
        this.imageId = imageId
    }

    /**
     * A null imageId is sent as an empty string.
     */
    fun trackImageDisplayed() {
        analyticsManager.trackNamedStateWithData(screenName,
            mapOf(context.getString(R.string.analytics_store_name_key) to imageId.orEmpty()),
            R.string.attempted_delivery_view_attempted_delivery_photo)
    }

    /**
     * An image that could not be shown (restricted, not the owner's, not found or failed) is
     * tracked as an error state keyed by the article id.
     */
    fun trackImageError(articleId: String) {
        analyticsManager.trackNamedStateWithData(screenName,
            mapOf(context.getString(R.string.analytics_store_name_key) to articleId), R.string.analytics_category_value_error)
    }

    override fun trackUiEvent(it: Any) {
        // Keeps the base tracker's handling, then adds error tracking only for photo load
        // failures; other events pass through the when untouched.
        super.trackUiEvent(it)
        when (it) {
            is PhotoViewContainer.TrackImageLoadError -> {
                analyticsManager.trackNamedStateWithData(screenName,
                    mapOf(context.getString(R.string.analytics_store_name_key) to it.articleId), R.string.analytics_category_value_error)
            }
        }
    }
}
