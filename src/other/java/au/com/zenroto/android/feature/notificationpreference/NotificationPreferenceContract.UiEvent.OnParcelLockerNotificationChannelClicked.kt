/*
 * A UI event without payload, declared as a single shared object.
 */
package au.com.zenroto.android.feature.notificationpreference

import au.com.zenroto.android.feature.base.compose.mvi.BaseUiEvent

data object OnParcelLockerNotificationChannelClicked : BaseUiEvent
