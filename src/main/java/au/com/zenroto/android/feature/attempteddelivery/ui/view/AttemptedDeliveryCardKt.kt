/*
 * Renders the Attempted Delivery card. AttemptedDeliveryCardView collects the container's state
 * and passes it, along with a lambda that dispatches events, to CardContent. CardContent holds no
 * state of its own, so any State value can drive it directly. Inside the themed track detail card,
 * two flags decide which buttons appear. Each click sends a fixed event object back through the
 * same callback. The Learn more button exists only alongside the photo button.
 */
package au.com.zenroto.android.feature.attempteddelivery.ui.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import au.com.zenroto.android.feature.attempteddelivery.ui.view.AttemptedDeliveryCardUiContract.UiEvent.OnAttemptedDeliveryLearnMoreClicked
import au.com.zenroto.android.feature.attempteddelivery.ui.view.AttemptedDeliveryCardUiContract.UiEvent.OnAttemptedDeliveryPhotoClicked
import au.com.zenroto.android.feature.attempteddelivery.ui.view.AttemptedDeliveryCardUiContract.UiEvent.OnLocationDetailsClicked
import au.com.zenroto.android.feature.base.ui.compose.coloredButton
import au.com.zenroto.android.feature.base.ui.compose.tertiaryButton
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.style.AppTheme
import au.com.zenroto.android.feature.base.ui.compose.style.darkTextPrimary
import au.com.zenroto.android.feature.base.ui.view.postiecard.genericTrackDetailCard

/**
 * Composable view for the Attempted Delivery card.
 *
 * Observes state from [AttemptedDeliveryCardUiContainer] and dispatches UI events back to it.
 * Shows collection centre details button, attempted delivery photo button, and "Learn more" button.
 *
 * @param container The UI container providing state and handling events
 */
@Composable
fun AttemptedDeliveryCardView(
    container: AttemptedDeliveryCardUiContainer
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and each
    // new state triggers recomposition.
    val state by container.stateFlow.collectAsStateWithLifecycle()
    // Forwards every event unchanged, so the container is the single place events are handled.
    val onUiEvent: (BaseUiEvent) -> Unit = { event -> container.dispatch(event) }

    // Keeping the container out of CardContent lets it render from a plain State value.
    CardContent(
        state = state,
        onUiEvent = onUiEvent
    )
}

/**
 * Output depends only on state. For example, showCollectionDetails true with
 * showAttemptedDeliveryPhoto false renders just the coloured details button inside the card.
 */
@Composable
fun CardContent(
    state: AttemptedDeliveryCardUiContract.State,
    onUiEvent: (BaseUiEvent) -> Unit
) {
    // Applies the app theme so that darkTextPrimary and the button styles below resolve against
    // it.
    AppTheme {
        // The enclosing card is driven by drawableCard, which defaults to a loading state until
        // the contract's State is given a real one.
        genericTrackDetailCard(
            state = state.drawableCard
        ) {
            // Stacks whichever buttons are enabled from the top, centred horizontally. With both
            // flags false, the column is empty.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Collection Centre Details Button
                if (state.showCollectionDetails) {
                    // Resolved during composition, so the text follows the current locale and
                    // configuration.
                    val buttonText = stringResource(R.string.attempted_delivery_view_collection_centre_details)
                    // The test tag gives Compose UI tests a stable handle on this button.
                    coloredButton(
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .testTag("btn_collection_detail"),
                        text = buttonText,
                        onClick = { onUiEvent(OnLocationDetailsClicked) }
                    )
                }

                // Attempted Delivery Photo Button
                if (state.showAttemptedDeliveryPhoto) {
                    // This inner column makes the photo button and Learn more appear and disappear
                    // together under one flag.
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The link icon is placed after the text, because leadingIcon is false. It
                        // has no content description, so accessibility services rely on the button
                        // text.
                        val buttonText = stringResource(R.string.attempted_delivery_view_attempted_delivery_photo)
                        tertiaryButton(
                            modifier = Modifier
                                .padding(top = 8.dp)
                                .testTag("btn_attempted_delivery_photo"),
                            text = buttonText,
                            backgroundColor = Color.Transparent,
                            icon = {
                                Icon(painterResource(R.drawable.ic_external_link), contentDescription = null)
                            },
                            leadingIcon = false,
                            contentColor = darkTextPrimary,
                            onClick = { onUiEvent(OnAttemptedDeliveryPhotoClicked) }
                        )
                        // Its event is not one of the clicks the analytics manager names, so it
                        // falls into that manager's no-op branch.
                        AttemptedDeliveryLearnMoreButton(
                            onClick = { onUiEvent(OnAttemptedDeliveryLearnMoreClicked) }
                        )
                    }
                }
            }
        }
    }
}
