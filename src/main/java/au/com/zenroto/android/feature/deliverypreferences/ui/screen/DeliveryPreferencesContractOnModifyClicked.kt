/*
 * The single event the screen dispatches when its modify row is tapped.
 */
package au.com.zenroto.android.feature.deliverypreferences.ui.screen

import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent

internal data object OnModifyClicked : BaseUiEvent
