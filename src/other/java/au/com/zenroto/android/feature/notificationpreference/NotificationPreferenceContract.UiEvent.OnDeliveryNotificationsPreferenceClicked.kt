/*
 * Carries the id and enabled flag of a clicked delivery preference.
 */
package au.com.zenroto.android.feature.notificationpreference

import au.com.zenroto.android.feature.base.compose.mvi.BaseUiEvent

data class OnDeliveryNotificationsPreferenceClicked(
    val id: String,
    val enabled: Boolean
) : BaseUiEvent
