/*
 * Drives the notification preference screen: each event goes to handleUiEvent, which replaces the
 * immutable State through updateState copies and launches server work on the injected scope, while
 * each event passed to afterUiEvent goes to analytics. On resume, system notification settings,
 * geofence availability, parcel locker presence and stored settings decide which cards show and
 * their toggle states, and the server list is fetched only when delivery notifications are on. A
 * delivery toggle changes the list at once, is sent to the server and is reversed if that fails.
 * The parcel locker toggle is kept only in shared preferences; updateJobs, keyed by preference id,
 * is the only state shared between requests.
 */
package au.com.zenroto.android.feature.notificationpreference.ui.screen

import android.Manifest
import android.app.NotificationManager
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import au.com.zenroto.android.feature.base.ui.compose.CommonState
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.CommonUiEvent
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorState
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorToStateResolver
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.catchAndResolve
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.mvi.LifecycleUiEvent
import au.com.zenroto.android.feature.base.ui.compose.mvi.UiContainer
import au.com.zenroto.android.feature.deliveryaddress.data.AddressBookCacheManager
import au.com.zenroto.android.feature.geofence.data.sharedprefs.GeoFenceSharePreference
import au.com.zenroto.android.feature.notificationpreference.data.NotificationPreferencesManager
import au.com.zenroto.android.feature.notificationpreference.model.NotificationPreferenceSetting
import au.com.zenroto.android.feature.notificationpreference.ui.NotificationPermissionsHelper
import au.com.zenroto.android.feature.notificationpreference.ui.NotificationPreferenceAnalyticsManager
import au.com.zenroto.android.feature.notificationpreference.ui.screen.NotificationPreferenceContract.State
import au.com.zenroto.android.feature.notificationpreference.ui.screen.NotificationPreferenceContract.ToggleState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import toothpick.InjectConstructor

@InjectConstructor
internal class NotificationPreferenceUiContainer(
    private val notificationPreferenceManager: NotificationPreferencesManager,
    internal val helper: NotificationPermissionsHelper,
    internal val geoFenceSharePreference: GeoFenceSharePreference,
    internal val addressBookCacheManager: AddressBookCacheManager,
    internal val analyticsManager: NotificationPreferenceAnalyticsManager,
    private val errorResolver: ErrorToStateResolver,
    private val viewModelScope: CoroutineScope
) : UiContainer<NotificationPreferenceContract.UiEvent, NotificationPreferenceContract.State>(
    NotificationPreferenceContract.State()
) {

    /**
     * Every coroutine here runs in the injected scope, so cancelling that scope stops any pending
     * fetch or update.
     */
    override val scope: CoroutineScope
        get() = viewModelScope

    override fun afterUiEvent(it: Any) {
        analyticsManager.trackUiEvent(it)
    }

    override fun handleUiEvent(uiEvent: BaseUiEvent) {
        when (uiEvent) {
            is LifecycleUiEvent.OnResume -> {
                // Read once and reused for three fields, so the visible cards in one update agree
                // with each other.
                val notificationsEnabled = helper.notificationManagerCompat.areNotificationsEnabled()
                // System settings can change while the screen is hidden, so the cards are worked
                // out again on every resume.
                updateState {
                    // The push card shows only on O and later. The app card shows below O always,
                    // and from O only while notifications are on. For example, on API 28 with
                    // notifications off: push card shown as OFF, app card and parcel locker
                    // hidden.
                    copy(
                        commonState = CommonState.Loading,
                        showPushNotifications = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O,
                        pushNotificationsState = if (notificationsEnabled) ToggleState.ON else ToggleState.OFF,
                        showAppNotifications = Build.VERSION.SDK_INT < Build.VERSION_CODES.O || notificationsEnabled,
                        appNotificationsState =
                            if (helper.areDeliveryNotificationsEnabled()) ToggleState.ON else ToggleState.OFF,
                        showParcelLocker = addressBookCacheManager.hasParcelLocker() &&
                            helper.isGeofenceAvailable() && notificationsEnabled,
                        parcelLockerState = parcelLockerToggleState()
                    )
                }
                // Loading was set above, so both branches must end it: the fetch does so when it
                // finishes, the else branch at once, leaving the held settings list as it was.
                if (helper.areDeliveryNotificationsEnabled()) {
                    getNotificationPreferences()
                } else {
                    updateState {
                        copy(commonState = CommonState.None, toggleState = ToggleState.OFF)
                    }
                }
            }
            is NotificationPreferenceContract.UiEvent.OnParcelLockerNotificationPreferenceToggleClicked -> {
                // This preference is stored only on the device: no server call. The parcel
                // locker toggle is worked out again from the stored value.
                geoFenceSharePreference.prefs
                    .edit()
                    .putBoolean("NOTIFICATION_SETTINGS_INAPP", uiEvent.enabled)
                    .apply()
                // Derived again rather than copied from uiEvent.enabled, so switching it on can
                // still show OFF or ERROR when another condition fails.
                updateState { copy(parcelLockerState = parcelLockerToggleState()) }
            }
            is NotificationPreferenceContract.UiEvent.OnDeliveryNotificationsPreferenceClicked -> {
                val preferenceId = uiEvent.id
                val enabled = uiEvent.enabled
                // The list changes before any request, so the switch moves at once.
                updateState { this.updateNotificationState(preferenceId, enabled) }
                // Cancelling the previous request for the same preference keeps a superseded
                // toggle from later rolling back a newer choice.
                updateJobs[preferenceId]?.cancel()
                // The new Job replaces the cancelled one under the same id.
                updateNotificationPreference(preferenceId, enabled)
            }
            is CommonUiEvent.CommonStateHandled -> {
                // Sent once the screen has shown a loading or error state, returning it to None.
                updateState { copy(commonState = CommonState.None) }
            }
            else -> {}
        }
    }

    /**
     * Holds the latest update of each preference; fetches launched on resume are not tracked here.
     */
    private val updateJobs = mutableMapOf<String, Job>()

    /**
     * Launches one server update and stores its Job under the id. On success loading just ends and
     * the item keeps its new value; on failure the item is set to the opposite of enabled. For
     * example, switching "a" on and getting an error leaves "a" off. A job cancelled by a newer
     * toggle is not caught here, so it rolls nothing back.
     */
    private fun updateNotificationPreference(
        preferenceId: String,
        enabled: Boolean
    ) {
        updateState { this.updateNotificationState(preferenceId, enabled) }
        // Entries are only overwritten, never removed, so a finished job stays until the same id
        // is toggled again.
        updateJobs[preferenceId] = scope.launch {
            flow {
                notificationPreferenceManager.setNotificationPreference(
                    preferenceId, enabled
                )
                // Only signals success; collect ignores the value.
                emit(Unit)
            }.onStart { updateState { copy(commonState = CommonState.Loading) } }.catch {
                analyticsManager.trackUpdateNotificationPreferenceError()
                // Roll the toggle back to its previous value
                updateState { updateNotificationState(preferenceId, !enabled) }
                updateState { copy(commonState = CommonState.None) }
            }.collect {
                updateState { copy(commonState = CommonState.None) }
            }
        }
    }

    /**
     * The Job is not kept, so two quick resumes can run two fetches and whichever finishes last
     * sets the list.
     */
    private fun getNotificationPreferences() {
        scope.launch {
            flow {
                val fetchNotificationPreferences =
                    notificationPreferenceManager.getNotificationPreferences()
                emit(fetchNotificationPreferences)
            }.onStart { updateState { copy(commonState = CommonState.Loading) } }
                .catchAndResolve(errorResolver, onError = { throwable, errorState ->
                    // The list already on screen is kept; the section shows its error card. A
                    // customer without valid preferences gets no error dialog.
                    val resolved =
                        if (throwable is NotificationPreferencesManager.InvalidPreferencesException) ErrorState.Ignore
                        else errorState
                    updateState {
                        // Only the section toggle and the common state change; settings keep their
                        // last loaded value.
                        copy(toggleState = ToggleState.ERROR, commonState = CommonState.Error(resolved))
                    }
                })
                .collect {
                    // A successful fetch replaces the whole list and clears any earlier ERROR.
                    updateState {
                        copy(
                            settings = it as List<NotificationPreferenceSetting>,
                            commonState = CommonState.None,
                            toggleState = ToggleState.ON
                        )
                    }
                }
        }
    }

    /**
     * The toggle is OFF unless there is a parcel locker, a geofence channel, app notifications and
     * the in-app setting; past that, a missing location permission gives ERROR.
     */
    private fun parcelLockerToggleState(): ToggleState {
        val manager = helper.notificationManagerCompat
        return if (!(addressBookCacheManager.hasParcelLocker() && helper.isGeofenceAvailable() &&
                manager.areNotificationsEnabled() && geoFenceSharePreference.isInAppNotificationEnabled())
        ) {
            ToggleState.OFF
        } else if (ContextCompat.checkSelfPermission(helper.context, Manifest.permission.ACCESS_FINE_LOCATION) !=
            PackageManager.PERMISSION_GRANTED ||
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(
                helper.context, Manifest.permission.ACCESS_BACKGROUND_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Fine location is needed on every version; background location is checked only on Q
            // and later, where that permission exists, so on API 28 fine location alone passes.
            ToggleState.ERROR
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Before O there are no channels to check, so the permissions are enough for ON.
            ToggleState.ON
        } else {
            // a geofence channel counts only if it is not muted and its group is not blocked
            val channelEnabled = manager.notificationChannels.any { channel ->
                channel.id.startsWith("3_PARCEL_LOCKER_GEOFENCE", ignoreCase = true) &&
                    channel.importance != NotificationManager.IMPORTANCE_NONE &&
                    manager.notificationChannelGroups.none {
                        // Group blocking is checked only on P and later; below P this is always
                        // false, so only the channel's importance counts. Channel ids match by
                        // prefix, ignoring case.
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && it.id == channel.group && it.isBlocked
                    }
            }
            // With permissions granted but no matching live channel, the toggle is OFF rather than
            // ERROR.
            if (channelEnabled) ToggleState.ON else ToggleState.OFF
        }
    }

    /**
     * Replaces only items whose id matches, so an unknown id leaves the list unchanged and
     * duplicates all change. Also shows loading with the section enabled.
     */
    private fun State.updateNotificationState(
        preferenceId: String,
        enabled: Boolean
    ): State {
        return copy(
            commonState = CommonState.Loading,
            toggleState = ToggleState.ON,
            settings = settings.map { item ->
                if (item.id == preferenceId) {
                    // Only enabled changes; the item's other fields are kept.
                    item.copy(enabled = enabled)
                } else {
                    item
                }
            }
        )
    }
}
