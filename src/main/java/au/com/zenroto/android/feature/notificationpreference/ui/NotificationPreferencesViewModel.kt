/*
 * The view model owns the injected notification preference UI container and, when constructed,
 * starts that container's UI event subscription for the activity to collect.
 */
package au.com.zenroto.android.feature.notificationpreference.ui

import au.com.zenroto.android.feature.base.ui.viewmodel.BaseViewModel
import au.com.zenroto.android.feature.notificationpreference.ui.screen.NotificationPreferenceUiContainer
import javax.inject.Inject

internal class NotificationPreferencesViewModel : BaseViewModel() {

	@Inject
	lateinit var uiContainer: NotificationPreferenceUiContainer

	init {
		uiContainer.subscribeToUiEvents()
	}
}
