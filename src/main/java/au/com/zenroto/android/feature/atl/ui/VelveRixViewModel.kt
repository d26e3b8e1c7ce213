/*
 * Sets up the VelveRix screen from its saved-state arguments and injected services. The init block
 * seeds the screen container with the consignment id and the configured default location,
 * configures the top bar, and then subscribes both containers to UI events. It then gives the
 * tracker its sourceTrack, which a deep link from a named notification replaces. Last, it reports
 * a DeepLinkState so the tracker can log the deep link action.
 */
package au.com.zenroto.android.feature.atl.ui

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import au.com.zenroto.android.feature.analytics.AnalyticsUtil
import au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager
import au.com.zenroto.android.feature.atl.R
import au.com.zenroto.android.feature.atl.data.AuthorityToLeaveManager
import au.com.zenroto.android.feature.atl.ui.screen.VelveRixContract
import au.com.zenroto.android.feature.atl.ui.screen.VelveRixUiContainer
import au.com.zenroto.android.feature.base.data.sharedprefs.AppPreferences
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorToStateResolver
import au.com.zenroto.android.feature.base.ui.compose.topappbar.TopAppBarUiContainer
import au.com.zenroto.android.feature.base.ui.compose.topappbar.TopAppBarUiContract
import au.com.zenroto.android.feature.base.ui.viewmodel.BaseViewModel
import au.com.zenroto.android.feature.deliverypreferences.data.DeliveryPreferencesManager
import au.com.zenroto.android.feature.track.data.ITrackManager
import au.com.zenroto.android.feature.track.model.Consignment
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

class VelveRixViewModel(val savedStateHandle: SavedStateHandle) : BaseViewModel() {
    @Inject
    lateinit var trackManager: ITrackManager<Consignment>

    @Inject
    lateinit var errorResolver: ErrorToStateResolver

    @Inject
    lateinit var authorityToLeaveManager: AuthorityToLeaveManager

    @Inject
    lateinit var deliveryPreferencesManager: DeliveryPreferencesManager

    @Inject
    lateinit var atlAnalyticsManager: VelveRixAnalyticsTracker
    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher
    @Inject
    lateinit var context: Application
    @Inject
    lateinit var appConfigManager: ILocalAppConfigManager
    @Inject
    lateinit var appPreferences: AppPreferences


    /**
     * The screen container receives the same tracker instance that the init block configures,
     * along with viewModelScope and the injected dispatcher.
     */
    val uiContainer = VelveRixUiContainer(authorityToLeaveManager, deliveryPreferencesManager, errorResolver, atlAnalyticsManager, appPreferences,
        trackManager, viewModelScope, ioDispatcher)

    val topAppBarContainer = TopAppBarUiContainer(viewModelScope)

    init {
        // A missing id becomes the text "null", since toString is called on a nullable value.
        val id = savedStateHandle.get<Any?>("id").toString()
        // Null when no app config is loaded, which leaves defaultLocation null.
        val velveRixDefaultLocation = appConfigManager.getConfig()?.android?.properties?.velveRix?.defaultLocation
        uiContainer.updateState { copy(consignmentId = id, defaultLocation = velveRixDefaultLocation) }
        // The top bar has no back arrow; the screen is closed with cancel.
        // Each container is given its state before it starts handling UI events.
        topAppBarContainer.updateState { copy(hasBackButton = false, canCancel = true) }
        topAppBarContainer.subscribeToUiEvents()
        uiContainer.subscribeToUiEvents()

        // Declared var because a deep link with a notification name replaces it below.
        var sourceTrackName = savedStateHandle.get<Any?>("sourceTrack").toString()
        // Only a stored Boolean true counts; a missing key or any other value means no deep link.
        val deepLink = savedStateHandle.get<Any?>("is_deep_link_flag") == true
        val notificationName = savedStateHandle.get<Any?>("ap_notification_name").toString()
        if (deepLink && notificationName.isNotBlank()) {
            // AnalyticsUtil combines the deep link action string and the notification name into
            // the state name.
            sourceTrackName = AnalyticsUtil.buildStateFromNames(context.getString(R.string.request_for_safe_drop_deep_link_action), notificationName)
        }
        // Set before the DeepLinkState call and any screen events, since most tracked states are
        // named by sourceTrack.
        atlAnalyticsManager.sourceTrack = sourceTrackName

        val trackingId = savedStateHandle.get<Any?>("id").toString()
        val isDeepLinkData = savedStateHandle.get<Any?>("is_deep_link_flag") == true
        // Read from isRequested and passed along, though the tracker's DeepLinkState branch uses
        // only the deep link flag and the notification name.
        val isAtlValid = savedStateHandle.get<Any?>("isRequested") == true
        val apNotificationName = savedStateHandle.get<Any?>("ap_notification_name").toString()
        atlAnalyticsManager.trackUiEvent(VelveRixContract.DeepLinkState(trackingId, apNotificationName, isDeepLinkData, isAtlValid))
    }
}
