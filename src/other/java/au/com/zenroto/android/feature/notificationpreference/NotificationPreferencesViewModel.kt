package au.com.zenroto.android.feature.notificationpreference

import au.com.zenroto.android.feature.base.activity.BaseViewModel
import javax.inject.Inject

class NotificationPreferencesViewModel : BaseViewModel() {

	@Inject
	lateinit var uiContainer: NotificationPreferenceUiContainer

	/**
	 * The view model outlives configuration changes, so this subscription is made once per view
	 * model, not once per activity instance.
	 */
	init {
		uiContainer.subscribeToUiEvents()
	}
}
