/*
 * Shows the notification preferences screen in Compose and turns its UI events into navigation.
 * Clicks open an in-app web page, the system notification or channel settings, or a fine location
 * permission request. The screen and the event collector share the view model's uiContainer: the
 * screen renders it, and this activity collects its uiEvents flow while the activity is at least
 * STARTED. After a permission denial, showSettingAfterDenyDialog can send the user to this app's
 * system details page.
 */
package au.com.zenroto.android.feature.notificationpreference.ui

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.os.Bundle
import androidx.compose.ui.platform.ComposeView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.ui.activity.KBaseActivity
import au.com.zenroto.android.feature.base.ui.activity.helper.getPushNotificationChannelSettingsIntent
import au.com.zenroto.android.feature.base.ui.activity.helper.getPushNotificationSettingsIntent
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserLauncher
import au.com.zenroto.android.feature.base.ui.compose.style.AppTheme
import au.com.zenroto.android.feature.base.ui.dialog.DialogUtil
import au.com.zenroto.android.feature.notificationpreference.ui.screen.NotificationPreferenceContract
import au.com.zenroto.android.feature.notificationpreference.ui.screen.NotificationPreferencesScreen
import listeners.CallbackListener
import com.airbnb.deeplinkdispatch.DeepLink
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * DeepLinkDispatch routes this URI to the activity; it is registered through the module class
 * annotated with DeepLinkModule.
 */
@DeepLink("exampleapp://notification_preferences")
class NotificationPreferencesActivity : KBaseActivity() {

	@Inject
	lateinit var webBrowserLauncher: WebBrowserLauncher
	/**
	 * JvmField makes this a plain public field, so Java code can read and assign it without
	 * accessors.
	 */
	@JvmField
	var navigationModel = NotificationPreferencesActivityNavigationModel()

	private val viewModel: NotificationPreferencesViewModel by viewModels()

	/**
	 * The same string resource serves the base class and is passed as the tracking value for both
	 * web pages opened below.
	 */
	override val analyticsTrackRes: Int = R.string.analytics_notification_preferences

	/**
	 * Registered as a property initializer so registration happens before the activity is STARTED,
	 * as the Activity Result API requires. A granted fine location is followed by the background
	 * location request; a denial offers the app's settings.
	 */
	val permissionLauncher = registerForActivityResult(
			ActivityResultContracts.RequestMultiplePermissions()
	) { permissions -> CallbackListener(this, 0).onActivityResult(permissions) }

	/**
	 * The screen and the event loop read the same uiContainer, so the UI and its events come from
	 * one view model instance.
	 */
	override fun setUpContent(savedInstanceState: Bundle?) {
		val composeView = ComposeView(this)
		setContentView(composeView)
		composeView.setContent {
			AppTheme {
				NotificationPreferencesScreen(viewModel.uiContainer)
			}
		}

		// For ui events (presentation layer) in this view
		lifecycleScope.launch {
			// Collection runs only while the activity is at least STARTED. It is cancelled on stop
			// and restarted on the next start, so no settings screen or dialog is launched while
			// the activity is in the background.
			repeatOnLifecycle(Lifecycle.State.STARTED) {
				viewModel.uiContainer.uiEvents.collect { event ->
					when (event) {
						is NotificationPreferenceContract.UiEvent.OnManageEmailSMSClicked -> {
							// This page is marked authenticated and sets the user agent; the FAQ
							// page below sets neither.
							webBrowserLauncher.WebBrowserConfig().apply {
								configName = "Notification preferences manage"
								track = analyticsTrackRes
								title = getString(R.string.notification_preferences_email_sms)
								isAuthenticated = true
								setUserAgent = true
							}.launch(this@NotificationPreferencesActivity)
						}

						is NotificationPreferenceContract.UiEvent.OnLearnMoreNotificationClicked -> {
							webBrowserLauncher.WebBrowserConfig().apply {
								configName = "Notification preferences FAQ link"
								track = analyticsTrackRes
								title = getString(R.string.notification_preferences_meanings)
							}.launch(this@NotificationPreferencesActivity)
						}

						is NotificationPreferenceContract.UiEvent.OnMasterNotificationClicked -> {
							// Notification channels exist from Android O, so older versions get
							// the app's general notification settings instead of the deliveries
							// channel.
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
								startActivity(
										getPushNotificationChannelSettingsIntent(this@NotificationPreferencesActivity, "1_DELIVERIES")
								)
							} else {
								startActivity(
										getPushNotificationSettingsIntent(this@NotificationPreferencesActivity)
								)
							}
						}

						is NotificationPreferenceContract.UiEvent.OnParcelLockerNotificationChannelClicked -> {
							startActivity(
									getPushNotificationChannelSettingsIntent(this@NotificationPreferencesActivity, "3_PARCEL_LOCKER_GEOFENCE")
							)
						}

						is NotificationPreferenceContract.UiEvent.OnPushNotificationClicked -> {
							startActivity(getPushNotificationSettingsIntent(this@NotificationPreferencesActivity))
						}

						is NotificationPreferenceContract.UiEvent.OnLocationPermissionButtonClicked -> {
							// Only fine location is requested here; the result goes to
							// permissionLauncher's callback.
							permissionLauncher.launch(arrayOf(ACCESS_FINE_LOCATION))
						}
					}
				}
			}
		}
	}

	override val titleResId: Int
		get() = R.string.notification_preferences_title

	/**
	 * The dialog's first action opens this app's system details page, built from a package URI;
	 * the second action is null.
	 */
	fun showSettingAfterDenyDialog() {
		DialogUtil.showLocationsPermissionDialog(this, {
			val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
				data = Uri.fromParts("package", packageName, null)
			}
			// SETTINGS_REQUEST_CODE marks the result that comes back from the settings page.
			startActivityForResult(intent, SETTINGS_REQUEST_CODE)
		}, null)
	}

	companion object {
		const val DEFAULT_CODE = 0
		const val SETTINGS_REQUEST_CODE = 10
	}
}
