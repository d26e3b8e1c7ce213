/*
 * Data-free UI event; every dispatch is the same single object instance.
 */
package au.com.zenroto.android.feature.notificationpreference

import au.com.zenroto.android.feature.base.compose.mvi.BaseUiEvent

data object OnMasterNotificationClicked : BaseUiEvent
