/*
 * Holds the state for the postie tracking card. It starts with every field null and isLoading
 * true, so the card first shows its skeleton. Callers fill in the texts, tint and secondary button
 * through update, which rewrites the state via reduceState. This class itself ignores incoming
 * events.
 */
package au.com.zenroto.android.feature.track.view.compose

import au.com.zenroto.android.feature.base.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.compose.mvi.UiContainer
import kotlinx.coroutines.CoroutineScope

open class GenericTrackDetailPostieUiContainer(
    private val coroutineScope: CoroutineScope,
) : UiContainer<BaseUiEvent, GenericTrackDetailPostieUiContract.State>(
    GenericTrackDetailPostieUiContract.State(
        title = null,
        description = null,
        highlightText = null,
        postieTintColor = null,
        secondaryButton = null,
        primaryButton = null,
        isLoading = true,
    )
), GenericTrackDetailPostieUiContract {

    /**
     * Left empty, so received events have no effect unless a subclass overrides this.
     */
    override fun onEventReceived(it: Any) {}

    override val scope: CoroutineScope
        get() = coroutineScope

    /**
     * UI events, including both button clicks, are dropped here unless a subclass overrides this.
     */
    override fun onUiEvent(uiEvent: BaseUiEvent) = Unit

    // Replaces the texts, tint and secondary button; the primary button and loading flag are kept.
    fun update(
        title: String?,
        subtitle: String?,
        description: String?,
        iconColor: Int,
        secondaryButton: GenericTrackDetailPostieUiContract.ButtonState?
    ) {
        // The arguments shift on copy: subtitle becomes the shown description, and description
        // becomes highlightText. For example, update("A", "B", "C", …) shows title A and body B,
        // highlighted using C.
        reduceState {
            copy(
                title = title,
                description = subtitle,
                highlightText = description,
                postieTintColor = iconColor,
                secondaryButton = secondaryButton
            )
        }
    }
}
