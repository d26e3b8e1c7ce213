package au.com.zenroto.android.feature.notificationpreference

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import au.com.zenroto.android.R
import au.com.zenroto.android.databinding.NotificationPreferenceComposeBinding
import au.com.zenroto.android.feature.base.activity.KBaseActivity
import au.com.zenroto.android.feature.base.activity.helper.getPushNotificationChannelSettingsIntent
import au.com.zenroto.android.feature.base.activity.helper.getPushNotificationSettingsIntent
import au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserLauncher
import au.com.zenroto.android.feature.base.compose.Material3Theme
import au.com.zenroto.android.feature.base.dialog.DialogUtil
import au.com.zenroto.android.feature.notificationpreference.compose.NotificationPreferencesScreen
import com.airbnb.deeplinkdispatch.DeepLink
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * DeepLinkDispatch routes this URI to this activity. Changing it breaks links that already use the
 * old form.
 */
@DeepLink("exampleapp://notification_preferences")
class NotificationPreferencesActivity : KBaseActivity() {

	@Inject
	lateinit var webBrowserLauncher: WebBrowserLauncher
	/**
	 * Exposed as a plain field, with a default instance when no navigation data is given.
	 */
	@JvmField
	var navigationModel = NotificationPreferencesActivityNavigationModel()

	private val viewModel: NotificationPreferencesViewModel by viewModels()

	override fun getAnalyticsTrackRes(): Int = R.string.analytics_notification_preferences

	/**
	 * Registered as a property initializer so registration happens before the activity is STARTED,
	 * as the Activity Result API requires.
	 */
	private val requestPermissions = registerForActivityResult(
			ActivityResultContracts.RequestMultiplePermissions()
	) { permissions ->
		val hasAllPermissions = permissions[ACCESS_FINE_LOCATION]
		// The map can lack the entry if the request is cancelled, so a missing result counts as
		// denied.
		viewModel.uiContainer.actionSubscriber.offer(
				NotificationPreferenceContract.UiAction.AnswerLocationPermissionRequest(
						hasAllPermissions ?: false
				)
		)
	}

	override fun doOnCreate(savedInstanceState: Bundle?) {
		val composeView = NotificationPreferenceComposeBinding.inflate(layoutInflater).root
		setContentView(composeView)
		composeView.setContent {
			Material3Theme {
				NotificationPreferencesScreen(viewModel.uiContainer)
			}
		}

		// For ui events (presentation layer) in this view
		lifecycleScope.launch {
			// Collection stops below STARTED and restarts on each start, so events are not handled
			// while the activity is in the background.
			repeatOnLifecycle(Lifecycle.State.STARTED) {
				viewModel.uiContainer.uiEvents.collect { event ->
					when (event) {
						is NotificationPreferenceContract.UiEvent.OnManageEmailSMSClicked -> {
							webBrowserLauncher.WebBrowserConfig().apply {
								endpointName = "Notification preferences manage"
								// Reuses this screen's analytics resource so the web page is
								// tracked under notification preferences.
								track = analyticsTrackRes
								title = getString(R.string.notification_preferences_email_sms)
								isAuthenticated = true
								setUserAgent = true
							}.launch(this@NotificationPreferencesActivity)
						}

						is NotificationPreferenceContract.UiEvent.OnLearnMoreNotificationClicked -> {
							webBrowserLauncher.WebBrowserConfig().apply {
								endpointName = "Notification preferences FAQ link"
								track = analyticsTrackRes
								title = getString(R.string.notification_preferences_meanings)
							}.launch(this@NotificationPreferencesActivity)
						}

						is NotificationPreferenceContract.UiEvent.OnMasterNotificationClicked -> {
							// Notification channels exist only from Android O, so older versions
							// open the app-wide notification settings instead.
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
							requestPermissions.launch(arrayOf(ACCESS_FINE_LOCATION))
						}
					}
				}
			}
		}
	}

	override fun getTitleRes(): Int {
		return R.string.notification_preferences_title
	}

	/**
	 * Opens this app's system details page, where location permission can still be granted after
	 * it was denied.
	 */
	fun showSettingAfterDenyDialog() {
		DialogUtil.showScanLocationPermissionDialog(this, {
			val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
				// Builds a "package:<name>" URI so settings opens this app's page and not a
				// generic list.
				data = Uri.fromParts("package", packageName, null)
			}
			startActivityForResult(intent, SETTINGS_REQUEST_CODE)
		}, { it.dismiss() })
	}

	companion object {
		const val DEFAULT_CODE = 0
		const val SETTINGS_REQUEST_CODE = 10
	}
}
