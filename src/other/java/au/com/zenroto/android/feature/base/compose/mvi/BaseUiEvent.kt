/*
 * Empty marker type that dispatch callbacks accept as their event type.
 */
package au.com.zenroto.android.feature.base.compose.mvi

interface BaseUiEvent
