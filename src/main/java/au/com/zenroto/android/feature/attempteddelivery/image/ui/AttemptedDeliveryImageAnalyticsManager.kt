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
    private val errorAnalyticsTracker: ErrorAnalyticsTracker
) : BaseAnalyticsTracker {

    /**
     * Assigned from outside and passed on unchanged, so events tracked before it is set carry a
     * null screen name.
     */
    var screenName: String? = null

    override val errorTracker: ErrorAnalyticsTracker
        get() = errorAnalyticsTracker

    override fun trackUiEvent(it: Any) {
        // Base handling runs for every event first; image load errors also record an
        // error-category state keyed by the article id.
        super.trackUiEvent(it)
        when (it) {
            is PhotoViewContainer.TrackImageLoadError -> {
                analyticsManager.trackNamedStateWithData(screenName,
                    mapOf(context.getString(R.string.analytics_store_name_key) to it.articleId), R.string.analytics_category_value_error)
            }
        }
    }
}
