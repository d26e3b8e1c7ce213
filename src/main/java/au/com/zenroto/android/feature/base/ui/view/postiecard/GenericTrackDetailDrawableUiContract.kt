/*
 * Immutable state for the track detail card, in which only isLoading must be given because every
 * other field defaults to null.
 */
package au.com.zenroto.android.feature.base.ui.view.postiecard

import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseState

object GenericTrackDetailDrawableUiContract {

    data class State(
        val title: String? = null,
        val description: String? = null,
        val highlightText: String? = null,
        val drawableTintColor: Int? = null,
        val drawable: Int? = null,
        val isLoading: Boolean
    ) : BaseState
}
