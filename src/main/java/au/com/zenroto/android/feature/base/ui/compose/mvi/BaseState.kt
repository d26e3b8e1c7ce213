package au.com.zenroto.android.feature.base.ui.compose.mvi

/**
 * Base interface for all MVI state models.
 * MVI - model-view intent
 *
 */
interface BaseState
