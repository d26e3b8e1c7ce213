/*
 * A UI event with no data, so one shared instance serves.
 */
package au.com.zenroto.android.feature.notificationpreference

import au.com.zenroto.android.feature.base.compose.mvi.BaseUiEvent

data object OnLearnMoreNotificationClicked : BaseUiEvent
