/*
 * A generic Function1 that dispatches on kind to one of several unrelated handlers, each of which
 * casts the untyped target and input to the types it expects. Kinds 0 and 4 fill step progress on
 * a name or terms screen state from the flow manager. Kind 2 rebuilds the notification preference
 * toggles from system and app state, and kind 6 picks a status string resource. The remaining
 * kinds run side effects and return Unit. Because invoke casts the result to the erased R, a
 * mismatched R fails only where the result is later used.
 */
package reducers

import android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.atl.ui.VelveRixViewModel
import au.com.zenroto.android.feature.base.ui.compose.CommonState
import au.com.zenroto.android.feature.base.ui.compose.topappbar.TopAppBarUiContract
import au.com.zenroto.android.feature.solriria.data.Screen
import au.com.zenroto.android.feature.solriria.name.ui.screen.CustomerNameUiContainer
import au.com.zenroto.android.feature.solriria.name.ui.screen.CustomerNameUiContract
import au.com.zenroto.android.feature.solriria.termsofuse.TermsAndConditionsAnalyticsTracker
import au.com.zenroto.android.feature.solriria.termsofuse.ui.screen.TermsAndConditionsUiContainer
import au.com.zenroto.android.feature.solriria.termsofuse.ui.screen.TermsAndConditionsUiContract
import au.com.zenroto.android.feature.solriria.ui.SolriRiaActivity
import au.com.zenroto.android.feature.notificationpreference.ui.NotificationPreferencesActivity
import au.com.zenroto.android.feature.notificationpreference.ui.screen.NotificationPreferenceContract
import au.com.zenroto.android.feature.notificationpreference.ui.screen.NotificationPreferenceContract.ToggleState
import au.com.zenroto.android.feature.notificationpreference.ui.screen.NotificationPreferenceUiContainer
import au.com.zenroto.android.feature.nps.ui.screen.NPSUiContract
import java.io.IOException

class StateReducer<P, R>(val target: Any, val kind: Int) :
    Function1<P, R> {

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(value: P): R = reduce(value as Any) as R

    private fun reduce(value: Any): Any {
        // ret is never reassigned, so below API 26 (O) showAppNotifications is always true.
        var ret = true
        with(target) {
            when (kind) {
                0 -> {
                    value as CustomerNameUiContract.State
                    (this as CustomerNameUiContainer)
                    // Progress and the final-step flag come from the flow configuration for the
                    // Name screen and are copied onto the container's current state. The incoming
                    // value is only type-checked. With no configuration, that state is returned
                    // unchanged.
                    val configuration = (this).flowManager
                        .findStepConfiguration(
                            Screen.Name
                        )
                    return if (configuration != null) (state as CustomerNameUiContract.State).copy(
                        progress = configuration.completePercent,
                        isFinalStep = configuration.isFinalStep,
                    ) else state as CustomerNameUiContract.State
                }
                1 -> {
                    value as DialogInterface
                    val appSettingsIntent = Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", (this as NotificationPreferencesActivity).packageName, null)
                    )
                    // Opens the app's system settings page, started for a result with request code
                    // 10; the dialog passed in is only cast.
                    startActivityForResult(appSettingsIntent, 10)
                }
                2 -> {
                    value as NotificationPreferenceContract.State
                    (this as NotificationPreferenceUiContainer)
                    // The app-level delivery toggle follows the helper's own flag, while
                    // systemState follows whether the OS allows notifications for the app.
                    val pushState = if (helper.areDeliveryNotificationsEnabled()) ToggleState.ON else ToggleState.OFF
                    val systemState =
                        if (helper.notificationManagerCompat.areNotificationsEnabled()) ToggleState.ON
                        else ToggleState.OFF
                    val sdkInt = Build.VERSION.SDK_INT
                    val supportsChannels = sdkInt >= Build.VERSION_CODES.O
                    val managerCompat = helper.notificationManagerCompat
                    // Geofence is OFF unless a parcel locker exists, geofencing is available,
                    // system notifications are on and the in-app preference is on. Past that,
                    // missing location permission gives ERROR, and otherwise the channel state
                    // decides ON or OFF.
                    val geofenceState =
                        if (addressBookCacheManager.hasParcelLocker() && helper.isGeofenceAvailable()
                            && managerCompat.areNotificationsEnabled() && geoFenceSharePreference.isInAppNotificationEnabled()
                        ) {
                            val context = helper.context
                            // Background location is required only from API 29.
                            if (ContextCompat.checkSelfPermission(context, ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                                && (sdkInt < Build.VERSION_CODES.Q
                                        || ContextCompat.checkSelfPermission(context, ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED)
                            ) {
                                val manager = managerCompat
                                // The geofence channel counts only if it is not muted and its group is not blocked
                                val geofenceEnabled = if (sdkInt >= Build.VERSION_CODES.O) {
                                    // A matching channel has an id containing the geofence marker,
                                    // compared case-insensitively. Group blocking is checked only
                                    // on API 28 (P) and above, where
                                    // NotificationChannelGroup.isBlocked exists; below that,
                                    // groups never exclude a channel.
                                    managerCompat.notificationChannels.any { channel ->
                                        val id = channel.id
                                        id != null && id.contains("3_PARCEL_LOCKER_GEOFENCE", true)
                                                && channel.importance != NotificationManager.IMPORTANCE_NONE
                                                && managerCompat.notificationChannelGroups.none { group ->
                                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && group.id == channel.group
                                                    && group.isBlocked
                                        }
                                    } && manager.areNotificationsEnabled()
                                } else {
                                    // Below API 26 there are no channels. The outer check already
                                    // required notifications to be enabled, so this gives ON
                                    // unless the setting changes between the two calls.
                                    manager.areNotificationsEnabled()
                                }
                                if (geofenceEnabled) ToggleState.ON else ToggleState.OFF
                            } else {
                                ToggleState.ERROR
                            }
                        } else {
                            ToggleState.OFF
                        }
                    // showParcelLocker uses the geofence preconditions without the in-app
                    // preference, so the row can be shown while its toggle is OFF. commonState is
                    // reset to None on every rebuild.
                    return value.copy(
                        appNotificationsState = pushState,
                        parcelLockerState = geofenceState,
                        showPushNotifications = supportsChannels,
                        pushNotificationsState = systemState,
                        showParcelLocker = addressBookCacheManager.hasParcelLocker() && helper.isGeofenceAvailable()
                                && managerCompat.areNotificationsEnabled(),
                        showAppNotifications = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                            managerCompat.areNotificationsEnabled() else ret,
                        commonState = CommonState.None,
                    )
                }
                3 -> {
                    value as Int

                    // The value is treated as a string resource id naming the section. It is
                    // resolved through the tracker's context and tracked under the terms and
                    // information screens.
                    with(this as TermsAndConditionsAnalyticsTracker) {
                        analyticsManager.trackStateResIdsWithData(
                            mapOf(
                                context.getString(R.string.section_name) to context.getString(
                                    value
                                )
                            ),
                            R.string.terms_conditions,
                            R.string.information
                        )
                    }
                }
                4 -> {
                    value as TermsAndConditionsUiContract.State
                    (this as TermsAndConditionsUiContainer)
                    // This mirrors kind 0 for the terms screen, reading the container's current
                    // state from state.value and ignoring the value passed in.
                    val newProgress = (this).solriRiaFlowManager
                        .findStepConfiguration(
                            Screen.TermsAndConditions
                        )
                    return if (newProgress != null) (state.value as TermsAndConditionsUiContract.State).copy(
                        progress = newProgress.completePercent,
                        isFinalStep = newProgress.isFinalStep,
                    ) else state.value as TermsAndConditionsUiContract.State
                }

                5 -> {
                    value as TopAppBarUiContract.State
                    // Only the back-button flag is copied, taken from the NPS state held as
                    // target.
                    return value.copy(
                        hasBackButton = (this as NPSUiContract.State).hasBackButton
                    )
                }

                6 -> {
                    value as String
                    // A true isRequested entry in saved state picks the collected status, and
                    // false or a missing entry picks the error string. The String value is only
                    // cast.
                    return when ((this as VelveRixViewModel).savedStateHandle.get<Boolean>("isRequested")) {
                        true -> R.string.atl_status_collected
                        else -> R.string.atl_status_collection_error
                    }
                }
                7 -> {
                    // A failed journal write of the image disk cache; the cache's own error flag is
                    // internal to Coil, so only the error is checked here.
                    value as IOException
                }
                else -> {
                    value as String
                    with(this as SolriRiaActivity) {
                        // Builds a browser config that uses the string value as its base URL and
                        // carries customer-setup tracking, then launches it from the activity.
                        webBrowserLauncher.WebBrowserConfig().apply {
                            this.baseUrl = value
                            this.track = R.string.track_customer_setup
                        }.launch(this)
                    }
                }
            }
        }
        // Kinds 1, 3, 7 and the default fall through to Unit, while kinds that produce a state or
        // a resource id return early.
        return Unit
    }

}
