/*
 * Keeps the state of the notification preferences screen and updates it from lifecycle and toggle
 * events. On each resume it rebuilds every toggle from the system notification settings, the
 * notification channels, the location permissions, the address book cache and the stored in-app
 * choice. If the delivery channel is enabled, it then loads the delivery preference list from the
 * manager. Each delivery toggle tap changes the list at once and sends the change in its own job,
 * kept per preference id. commonState carries Loading, Error or Leprechaun until a
 * CommonStateHandled event sets it back to None.
 */
package au.com.zenroto.android.feature.notificationpreference

import android.Manifest
import android.app.NotificationManager
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import au.com.zenroto.android.R
import au.com.zenroto.android.common.storage.sharedprefs.GeoFenceSharePreference
import au.com.zenroto.android.feature.base.compose.CommonState
import au.com.zenroto.android.feature.base.compose.LeprechaunState
import au.com.zenroto.android.feature.base.compose.LeprechaunType
import au.com.zenroto.android.feature.base.compose.errorhandling.CommonUiEvent
import au.com.zenroto.android.feature.base.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.compose.mvi.LifecycleUiEvent
import au.com.zenroto.android.feature.base.compose.mvi.UiContainer
import au.com.zenroto.android.feature.base.constants.APConstants
import au.com.zenroto.android.feature.compose.errorhandling.ErrorState
import au.com.zenroto.android.feature.compose.errorhandling.ErrorToStateResolver
import au.com.zenroto.android.feature.deliveryaddress.service.AddressBookCacheManager
import au.com.zenroto.android.feature.notificationpreference.NotificationPreferenceContract.State
import au.com.zenroto.android.feature.notificationpreference.NotificationPreferenceContract.ToggleState
import au.com.zenroto.android.feature.notificationpreference.NotificationPreferenceContract.UiEvent
import au.com.zenroto.android.feature.notificationpreference.service.NotificationPreferencesManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import toothpick.InjectConstructor

/**
 * Takes Any as its event type, so every event reaches onEventReceived, and it starts from a
 * default State.
 */
@InjectConstructor
class NotificationPreferenceUiContainer(
    private val notificationPreferenceManager: NotificationPreferencesManager,
    private val helper: NotificationPermissionsHelper,
    private val geoFenceSharePreference: GeoFenceSharePreference,
    private val addressBookCacheManager: AddressBookCacheManager,
    private val analyticsManager: NotificationPreferenceAnalyticsManager,
    private val errorResolver: ErrorToStateResolver,
    private val viewModelScope: CoroutineScope
) :
    UiContainer<Any, State>(
        State()
    ),
    NotificationPreferenceContract {

    /**
     * The same injected scope is exposed to the base container and is also used directly to launch
     * the fetch and update jobs below.
     */
    override val scope = viewModelScope
    /**
     * Maps a preference id to the newest update job launched for it; an entry is replaced on the
     * next tap of that id and is not removed when its job ends.
     */
    private val updateJobs = mutableMapOf<String, Job>()

    /**
     * Each received event goes to analytics only; state is not touched here.
     */
    override fun onEventReceived(it: Any) {
        analyticsManager.handleAnalyticsEvent(it)
    }

    override fun onUiEvent(uiEvent: BaseUiEvent) {
        when (uiEvent) {
            is LifecycleUiEvent.OnResume -> {

                // Every field is recomputed from the current system and cache values on each
                // resume, so changes made outside the screen show up, and resetting commonState to
                // None drops any error left over from before.
                reduceState {
                    it.copy(
                        deliveryToggleState =
                            if (helper.isDeliveryChannelEnabled()) {
                                ToggleState.ON
                            } else {
                                ToggleState.OFF
                            },
                        parcelLockerToggleState = parcelLockerToggleState(),
                        isChannelSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O,
                        notificationsToggleState =
                            if (helper.notificationManagerCompat.areNotificationsEnabled()) {
                                ToggleState.ON
                            } else {
                                ToggleState.OFF
                            },
                        parcelLockerEnabled =
                            addressBookCacheManager.hasParcelLocker() &&
                                helper.hasParcelLockerGeofenceChannel() &&
                                helper.notificationManagerCompat.areNotificationsEnabled(),
                        notificationsEnabled = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            helper.notificationManagerCompat.areNotificationsEnabled()
                        } else true,
                        commonState = CommonState.None
                    )
                }

                // Server preferences are fetched only while the delivery channel is enabled;
                // otherwise the list is emptied so no stale entries remain.
                if (helper.isDeliveryChannelEnabled()) {
                    viewModelScope.launch {
                        // Wrapping the single call in a flow lets onStart set Loading before the
                        // request and lets catch turn any thrown error into state, instead of
                        // letting it end the coroutine.
                        flow {
                            emit(notificationPreferenceManager.fetchNotificationPreferences())
                        }.onStart {
                            reduceState { s -> s.copy(commonState = CommonState.Loading) }
                        }.catch { t ->
                            val errorState = when(t) {
                                is NotificationPreferencesManager.InvalidPreferencesException -> ErrorState.Ignore
                                else -> {
                                    // Invalid preferences are ignored silently, and every other
                                    // error is resolved through the shared resolver tagged with
                                    // the get-preferences API type.
                                    errorResolver.resolveErrorState(
                                        ErrorToStateResolver.ErrorWrapper(
                                            throwable = t,
                                            type = APConstants.ZenroToAPIType.REQ_GET_NOTIFICATION_PREFERENCES
                                        )
                                    )
                                }
                            }

                            // The page load error is tracked for every failure, including ones
                            // whose error state is Ignore.
                            analyticsManager.trackState(R.string.analytics_page_load_error)
                            // The delivery toggle shows ERROR and the previous settings list is
                            // kept as it was.
                            reduceState {
                                it.copy(
                                    deliveryToggleState = ToggleState.ERROR,
                                    commonState = CommonState.Error(errorState)
                                )
                            }
                        }.collect { v ->
                            reduceState {
                                // A successful fetch replaces the whole list and clears the
                                // Loading state.
                                it.copy(
                                    settings = v,
                                    commonState = CommonState.None
                                )
                            }
                        }
                    }
                } else {
                    reduceState {
                        it.copy(
                            settings = listOf(),
                            commonState = CommonState.None
                        )
                    }
                }
            }

            is CommonUiEvent.CommonStateHandled -> {
                // Sent after the UI has shown the current common state, so Loading, Error or
                // Leprechaun is set back to None.
                reduceState {
                    it.copy(
                        commonState = CommonState.None
                    )
                }
            }

            is UiEvent.OnParcelLockerNotificationPreferenceToggleClicked -> {
                // This stores the choice, and the toggle is recomputed from the stored value.
                geoFenceSharePreference.setInAppNotificationEnabled(uiEvent.enabled)
                // The toggle can differ from the tapped value: tapping ON without background
                // location permission on Android Q or later gives ERROR, not ON.
                reduceState { it.copy(parcelLockerToggleState = parcelLockerToggleState()) }
            }

            is UiEvent.OnDeliveryNotificationsPreferenceClicked -> {
                // Destructuring takes the preference id and the requested enabled value from the
                // event.
                val (id, enabled) = uiEvent
                toggleDeliveryNotificationsPreference(id, enabled)

                updateJobs[id]?.cancel()
                toggleDeliveryNotificationsPreference(id, enabled)
                // The list is updated before the request is sent, so the switch moves at once. Any
                // earlier update of the same entry still running is cancelled first, so only the
                // latest tap's result changes that entry.
                updateJobs[id] = viewModelScope.launch {
                    // Unit is emitted only after the save returns, so collect runs only on success
                    // and catch handles every failure.
                    flow {
                        notificationPreferenceManager.setNotificationPreference(id, enabled)
                        emit(Unit)
                    }.onStart {
                        reduceState { s -> s.copy(commonState = CommonState.Loading) }
                    }.catch { t ->
                        analyticsManager.trackState(R.string.analytics_set_error)

                        // After an authentication error the switch keeps its new value and the
                        // resolved error state is shown instead.
                        if (t is NotificationPreferencesManager.AuthenticatedError) {
                            val errorState = errorResolver.resolveErrorState(
                                ErrorToStateResolver.ErrorWrapper(
                                    throwable = t,
                                    type = APConstants.ZenroToAPIType.REQ_GET_NOTIFICATION_PREFERENCES
                                )
                            )
                            reduceState { s -> s.copy(commonState = CommonState.Error(errorState)) }
                        } else {
                            // The optimistic change is undone: if the tap asked for enabled = true
                            // and the save fails, the entry is set back to false.
                            toggleDeliveryNotificationsPreference(id = id, enabled = !enabled)
                            // notify user that we were unable to save their preference
                            reduceState { s ->
                                s.copy(
                                    commonState = CommonState.Leprechaun(
                                        LeprechaunState(
                                            leprechaunType = LeprechaunType.Warning,
                                            titleRes = R.string.notification_preferences_set_error,
                                        )
                                    )
                                )
                            }
                        }
                    }.collect {
                        // The save succeeded, so only the Loading state is cleared and the list
                        // already holds the new value.
                        reduceState { s -> s.copy(commonState = CommonState.None) }
                    }
                }
            }

            else -> {
            }
        }
    }

    /**
     * Checks run in order, and the first match wins: OFF if any prerequisite is missing, then
     * ERROR if location permission is missing, then ON or OFF from the notification settings.
     */
    private fun parcelLockerToggleState(): ToggleState {
        return if (!(addressBookCacheManager.hasParcelLocker() &&
                helper.hasParcelLockerGeofenceChannel() &&
                helper.notificationManagerCompat.areNotificationsEnabled() &&
                geoFenceSharePreference.isInAppNotificationEnabled())
        ) {
            // OFF when there is no cached parcel locker, no geofence channel, app notifications
            // are off, or the stored in-app choice is off.
            ToggleState.OFF
        } else if (ContextCompat.checkSelfPermission(
                helper.context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED ||
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(
                helper.context,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // ERROR when fine location is not granted, or, from Android Q, background location is
            // not granted.
            ToggleState.ERROR
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Below Android O there are no channels, so only the app-wide notification switch
            // decides.
            if (helper.notificationManagerCompat.areNotificationsEnabled()) {
                ToggleState.ON
            } else {
                ToggleState.OFF
            }
        } else {
            // From Android O the result is ON only if at least one matching channel is usable and
            // app-wide notifications are on.
            val notificationManager = helper.notificationManagerCompat
            // a geofence channel counts only if it is not muted and its group is not blocked
            val channelEnabled =
                notificationManager.notificationChannels.any { channel ->
                    if (channel.id?.startsWith(
                            "3_PARCEL_LOCKER_GEOFENCE",
                            ignoreCase = true
                        ) != true || channel.importance == NotificationManager.IMPORTANCE_NONE
                    ) {
                        // A channel with a null id, an id without the prefix (case is ignored), or
                        // importance NONE never counts.
                        return@any false
                    }
                    val channelGroup = channel.group
                    // Group blocking is checked only from Android P, so below P the blocked flag
                    // is always false.
                    val blocked = notificationManager.notificationChannelGroups
                        .any {
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P &&
                                it.id == channelGroup && it.isBlocked
                        }
                    !blocked
                }
            if (channelEnabled && notificationManager.areNotificationsEnabled()) {
                ToggleState.ON
            } else {
                ToggleState.OFF
            }
        }
    }

    /**
     * Only entries whose id matches get the new enabled value, and the others stay as they are; an
     * unknown id leaves the list unchanged, and every entry with a duplicate id is changed.
     */
    private fun toggleDeliveryNotificationsPreference(id: String, enabled: Boolean) {
        reduceState {
            it.copy(
                settings = it.settings.map { pref ->
                    if (pref.id == id) {
                        pref.copy(enabled = enabled)
                    } else {
                        pref
                    }
                }
            )
        }
    }
}
