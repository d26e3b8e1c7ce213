package au.com.zenroto.android.feature.base.ui.compose.mvi

/**
 * Base interface for all UI events in MVI architecture.
 * MVI - model-view intent
 *
 */
interface BaseUiEvent
