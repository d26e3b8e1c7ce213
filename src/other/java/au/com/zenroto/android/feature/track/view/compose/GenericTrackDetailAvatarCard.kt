/*
 * Draws the postie tracking card from a GenericTrackDetailPostieUiContract. The contract's state
 * flow is collected with lifecycle awareness, and button clicks go back through the contract's
 * dispatch. While isLoading is true, only a skeleton placeholder is drawn. Otherwise a row shows a
 * tinted postie avatar beside an optional title and a highlighted description, with the action
 * buttons below it. ActionButton reads the same state snapshot and turns clicks into
 * OnSecondaryClicked or OnPrimaryClicked events.
 */
package au.com.zenroto.android.feature.track.view.compose

import android.graphics.drawable.LayerDrawable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.compose.LoadingSkeletonView
import au.com.zenroto.android.feature.base.compose.PrimaryButton
import au.com.zenroto.android.feature.base.compose.SecondaryButton
import au.com.zenroto.android.feature.base.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.compose.mvi.UiContract
import au.com.zenroto.android.feature.base.view.postieChildCount
import au.com.zenroto.android.view.compose.APText
import au.com.zenroto.android.view.compose.APTextStyle
import au.com.zenroto.android.view.compose.TextWithStyle
import au.com.zenroto.android.view.compose.highlightText

import java.util.Random

@Composable
fun GenericTrackDetailAvatarCard(
    genericTrackDetailPostieUiContract: GenericTrackDetailPostieUiContract
) {
    // By default collectAsStateWithLifecycle collects only while the lifecycle is at least
    // STARTED, so the card recomposes from state received while it is shown.
    val state = with(genericTrackDetailPostieUiContract) {
        stateFlow.collectAsStateWithLifecycle()
    }
    // Wraps dispatch in a plain (BaseUiEvent) -> Unit so the buttons below depend only on a
    // function, not on the contract itself.
    val callback: (BaseUiEvent) -> Unit = {
        with(genericTrackDetailPostieUiContract) {
            dispatch(it)
        }
    }

    // Pairs the current state snapshot with the callback. It is destructured into data, which the
    // body reads its fields from, and onEvent, which is handed to ActionButton as dispatch.
    val (data, onEvent) = UiContract(state.value, callback)
    with(data) {
        Card {
            // Loading and content are exclusive: while isLoading is true, none of the avatar,
            // texts or buttons are composed, whatever values the state holds.
            if (!isLoading) {
                Column(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp)
                        .testTag("generic_tracking_detail_avatar_card"),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Row(
                        modifier = Modifier.padding(bottom = 8.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Avatar
                        Column(
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The avatar is drawn only when a tint colour is set. With a null tint
                            // this column stays empty, but the text column still keeps its 16dp
                            // start padding.
                            if (postieTintColor != null) {
                                // newDrawable().mutate() gives this card its own instance, so the
                                // tint and level set below do not change other users of the same
                                // resource. The cast expects ic_postie to be a layer list with
                                // ic_background and ic_postie_drawable_list layers. The list
                                // layer's level becomes Random().nextInt(postieChildCount), a
                                // value from 0 to count minus 1 (with 3 children: 0, 1 or 2).
                                // nextInt needs a positive bound. Because nothing is remembered,
                                // each recomposition rebuilds the drawable and may pick another
                                // level. Tint Unspecified keeps the bitmap's own colours.
                                val postieDrawable = LocalContext.current.resources.getDrawable(
                                    R.drawable.ic_postie, LocalContext.current.theme
                                ).constantState?.newDrawable()?.mutate() as LayerDrawable
                                // Tint the background layer.
                                postieDrawable.findDrawableByLayerId(R.id.ic_background)
                                    ?.setTint(postieTintColor)

                                // Randomize postie icon.
                                postieDrawable.findDrawableByLayerId(R.id.ic_postie_drawable_list)
                                    ?.level = postieDrawable.postieChildCount.let { Random().nextInt(it) }

                                // Set postie image.
                                Icon(
                                    postieDrawable.toBitmap().asImageBitmap(),
                                    modifier = Modifier.size(54.dp),
                                    tint = androidx.compose.ui.graphics.Color.Unspecified,
                                    contentDescription = null
                                )
                            }
                        }

                        // Texts
                        Column(
                            modifier = Modifier.padding(start = 16.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // Title
                            if (title != null) {
                                // The title is shown in the Subheading2 style and is left out
                                // entirely when null.
                                TextWithStyle(
                                    modifier = Modifier.testTag("title_text"),
                                    apTextStyle = APTextStyle.Subheading2,
                                    text = title
                                )

                            }
                            // Description
                            if (description != null) {
                                // The description sits 16dp below the title. Its annotated string
                                // is built by highlightText from the description and the state's
                                // highlightText value.
                                APText(
                                    modifier = Modifier
                                        .padding(top = 16.dp)
                                        .testTag("description_text"),
                                    apTextStyle = APTextStyle.Body,
                                    annotatedString = highlightText(
                                        text = description,
                                        highlightedText = highlightText
                                    ),
                                )
                            }
                        }
                    }

                    // Buttons
                    ActionButton(
                        state = data,
                        dispatch = onEvent
                    )
                }
            } else {
                // The skeleton uses the same insets as the content column, so the card keeps its
                // padding when loading ends.
                LoadingSkeletonView(
                    modifier = Modifier.padding(
                        start = 16.dp,
                        top = 24.dp,
                        end = 16.dp,
                        bottom = 16.dp
                    )
                )
            }
        }
    }
}

/**
 * Draws the secondary button above the primary one. Each appears only when its state is non-null
 * and visible, and its label is the string for textResId.
 */
@Composable
fun ActionButton(
    state: GenericTrackDetailPostieUiContract.State,
    dispatch: (BaseUiEvent) -> Unit
) {
    state.secondaryButton?.run {
        if (visible) {
            // remember keyed on dispatch reuses the click lambda across recompositions, and builds
            // a new one whenever a different dispatch instance arrives.
            SecondaryButton(
                modifier = Modifier
                    .testTag("secondary_button"),
                text = stringResource(id = textResId),
                onClick = remember(dispatch) {
                    { dispatch(GenericTrackDetailPostieUiContract.UiEvent.OnSecondaryClicked) }
                }
            )
        }
    }

    state.primaryButton?.run {
        if (visible) {
            // A click sends OnPrimaryClicked through the same dispatch the secondary button uses.
            PrimaryButton(
                modifier = Modifier
                    .testTag("primary_button"),
                text = stringResource(id = textResId),
                onClick = remember(dispatch) {
                    { dispatch(GenericTrackDetailPostieUiContract.UiEvent.OnPrimaryClicked) }
                }
            )
        }
    }
}
