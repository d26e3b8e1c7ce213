package au.com.zenroto.android.feature.base.compose.mvi

/**
 * Marker interface for the effect of a view.
 */
interface BaseEffect {
}
