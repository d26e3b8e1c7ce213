/*
 * A stateless UI event; as a data object it has one instance.
 */
package au.com.zenroto.android.feature.notificationpreference

import au.com.zenroto.android.feature.base.compose.mvi.BaseUiEvent

data object OnManageEmailSMSClicked : BaseUiEvent
