/*
 * Carries no data, so a single shared instance serves every click.
 */
package au.com.zenroto.android.feature.notificationpreference

import au.com.zenroto.android.feature.base.compose.mvi.BaseUiEvent

data object OnLocationPermissionButtonClicked : BaseUiEvent
