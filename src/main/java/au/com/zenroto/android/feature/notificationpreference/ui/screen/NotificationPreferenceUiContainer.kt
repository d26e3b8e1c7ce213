package au.com.zenroto.android.feature.notificationpreference.ui.screen

import au.com.zenroto.android.feature.base.ui.compose.errorhandling.CommonUiEvent
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorToStateResolver
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.catchAndResolve
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.mvi.LifecycleUiEvent
import au.com.zenroto.android.feature.base.ui.compose.mvi.UiContainer
import au.com.zenroto.android.feature.deliveryaddress.data.AddressBookCacheManager
import au.com.zenroto.android.feature.geofence.data.sharedprefs.GeoFenceSharePreference
import au.com.zenroto.android.feature.notificationpreference.data.NotificationPreferencesManager
import au.com.zenroto.android.feature.notificationpreference.ui.NotificationPermissionsHelper
import au.com.zenroto.android.feature.notificationpreference.ui.NotificationPreferenceAnalyticsManager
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
    private val helper: NotificationPermissionsHelper,
    private val geoFenceSharePreference: GeoFenceSharePreference,
    private val addressBookCacheManager: AddressBookCacheManager,
    private val analyticsManager: NotificationPreferenceAnalyticsManager,
    private val errorResolver: ErrorToStateResolver,
    private val viewModelScope: CoroutineScope
) : UiContainer<NotificationPreferenceContract.UiEvent, NotificationPreferenceContract.State>(
    NotificationPreferenceContract.State()
), NotificationPreferenceContract {

    override val scope: CoroutineScope
        get() = viewModelScope

    /**
     * Runs after each event is handled, so every UI event is reported to analytics.
     */
    override fun afterUiEvent(it: UiEvent) {
        analyticsManager.trackUiEvent(it)
    }

    override fun handleUiEvent(uiEvent: BaseUiEvent) {
        when (uiEvent) {
            is LifecycleUiEvent.OnResume -> {
                updateState { copy(isLoading = true) }
                // Server preferences are fetched only when delivery notifications are allowed at
                // system level; otherwise the existing list is left as is.
                if (helper.areDeliveryNotificationsEnabled()) {
                    getNotificationPreferences()
                } else {
                    updateState {
                        copy(isLoading = false, notificationsEnabled = false)
                    }
                }
            }
            is NotificationPreferenceContract.UiEvent.OnParcelLockerNotificationPreferenceToggleClicked -> {
                // This preference is stored only on the device: no server call and no state
                // change.
                geoFenceSharePreference.prefs
                    .edit()
                    .putBoolean("NOTIFICATION_SETTINGS_INAPP", uiEvent.enabled)
                    .apply()
            }
            is NotificationPreferenceContract.UiEvent.OnDeliveryNotificationsPreferenceClicked -> {
                val preferenceId = uiEvent.id
                val enabled = uiEvent.enabled
                // Optimistic update, so the toggle moves before the server answers.
                updateState { this.updateNotificationState(preferenceId, enabled) }
                // Cancelling the previous request keeps a superseded toggle from later clearing
                // the loading flag or rolling back a newer choice.
                updateJob?.cancel()
                updateNotificationPreference(preferenceId, enabled)
            }
            is CommonUiEvent.CommonStateHandled -> {
                updateState { copy(error = null) }
            }
            else -> {}
        }
    }

    /**
     * Holds only the latest preference update; fetches launched on resume are not tracked here.
     */
    private var updateJob: Job? = null

    private fun updateNotificationPreference(
        preferenceId: String,
        enabled: Boolean
    ) {
        updateState { this.updateNotificationState(preferenceId, enabled) }
        updateJob = scope.launch {
            flow {
                notificationPreferenceManager.setNotificationPreference(
                    preferenceId, enabled
                )
                emit(Unit)
            }.onStart { updateState { copy(isLoading = true) } }.catch {
                analyticsManager.trackUpdateNotificationPreferenceError()
                // Roll the toggle back to its previous value
                updateState { updateNotificationState(preferenceId, !enabled) }
                updateState { copy(isLoading = false) }
            }.collect {
                updateState { copy(isLoading = false) }
            }
        }
    }

    private fun getNotificationPreferences() {
        scope.launch {
            flow {
                val fetchNotificationPreferences =
                    notificationPreferenceManager.fetchNotificationPreferences()
                emit(fetchNotificationPreferences)
            }.onStart { updateState { copy(isLoading = true) } }
                .catchAndResolve(errorResolver, onError = {
                    it.dispatchShowErrorState(resources = resourceProvider) {
                        // On a failed fetch the list already on screen is kept, and the section
                        // stays enabled because the system-level check passed.
                        val list = _stateFlow.value.notificationPreferenceList
                        updateState {
                            copy(
                                isLoading = false,
                                notificationPreferenceList = list,
                                notificationsEnabled = true
                            )
                        }
                    }
                })
                .collect {
                    updateState {
                        copy(
                            notificationPreferenceList = it,
                            isLoading = false,
                            notificationsEnabled = true
                        )
                    }
                }
        }
    }

    /**
     * Replaces only items whose notificationId matches, so an unknown id leaves the list unchanged
     * and duplicates all change. Also forces isLoading and notificationsEnabled to true.
     */
    private fun State.updateNotificationState(
        preferenceId: String,
        enabled: Boolean
    ): State {
        return copy(
            isLoading = true,
            notificationsEnabled = true,
            notificationPreferenceList = notificationPreferenceList.map { item ->
                if (item.notificationId == preferenceId) {
                    item.copy(enabled = enabled)
                } else {
                    item
                }
            }
        )
    }
}
