/*
 * Stateless UI event; each dispatch reuses this one data object instance.
 */
package au.com.zenroto.android.feature.notificationpreference

import au.com.zenroto.android.feature.base.compose.mvi.BaseUiEvent

data object OnPushNotificationClicked : BaseUiEvent
