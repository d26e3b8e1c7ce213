/*
 * Renders an outlined card with a tinted icon beside an optional title and highlighted
 * description, followed by caller-supplied content. While state.isLoading is true, it shows a
 * loading skeleton instead. genericTrackDetailCard builds the layout and hands the same State to
 * drawableIcon and trackDetailText. When State has no drawable, the icon falls back to the
 * seasonal Postie overlay that PostieSeasonalOverlay provides.
 */
@file:JvmName("GenericTrackDetailDrawableCardKt")

package au.com.zenroto.android.feature.base.ui.view.postiecard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import au.com.zenroto.android.feature.base.ui.compose.LoadingSkeletonView
import au.com.zenroto.android.feature.base.ui.compose.createTintedLayerDrawable
import au.com.zenroto.android.feature.base.ui.compose.style.APText
import au.com.zenroto.android.feature.base.ui.compose.style.APTextAnnotated
import au.com.zenroto.android.feature.base.ui.compose.style.APTextStyle
import au.com.zenroto.android.feature.base.ui.compose.style.highlightMatch

@Composable
fun drawableIcon(state: GenericTrackDetailDrawableUiContract.State) {
    // With a null tint colour the function returns before drawing anything, even when a drawable
    // is set, so the row then holds only the text.
    val tintColor = state.drawableTintColor ?: return
    if (state.drawable != null) {
        // The tinted layer drawable is turned into a bitmap, and Color.Unspecified stops Icon from
        // tinting it a second time, so its own colours show.
        val layerDrawable = createTintedLayerDrawable(state.drawable, tintColor)
        val bitmap = layerDrawable.toBitmap()
        Icon(
            bitmap = bitmap.asImageBitmap(),
            contentDescription = null,
            tint = Color.Unspecified,
            modifier = Modifier
                .size(54.dp)
                .testTag("drawable_icon")
        )
    } else {
        // With no explicit drawable, the resource comes from the overlay for the current season,
        // which is read from LocalPostieOverlay inside the provider's scope.
        PostieSeasonalOverlay {
            val overlay = LocalPostieOverlay.current
            val postieDrawableBitmap = createTintedLayerDrawable(overlay.drawableRes, tintColor).toBitmap()
            Icon(
                bitmap = postieDrawableBitmap.asImageBitmap(),
                contentDescription = null,
                tint = Color.Unspecified,
                modifier = Modifier
                    .size(54.dp)
                    .testTag("postie_drawable")
            )
        }
    }
}

@Composable
fun genericTrackDetailCard(
    modifier: Modifier = Modifier,
    state: GenericTrackDetailDrawableUiContract.State,
    content: @Composable () -> Unit = {},
) {
    OutlinedCard(modifier = modifier) {
        // While loading, only the skeleton is composed, with the same padding as the loaded
        // layout, and the caller's content is not shown.
        if (!state.isLoading) {
            Column(
                modifier = Modifier
                    .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp)
                    .testTag("generic_tracking_detail_avatar_card"),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier.padding(bottom = 8.dp),
                ) {

                    // The icon gets its own top-aligned column, so it stays at the top left even
                    // when the text beside it is taller.
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        drawableIcon(state)
                    }
                    trackDetailText(state)
                }
                // Caller content sits below the icon-and-text row, inside the same padding.
                content()
            }
        } else {
            LoadingSkeletonView(
                modifier = Modifier
                    .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp)
            )
        }
    }
}

@Composable
fun trackDetailText(state: GenericTrackDetailDrawableUiContract.State) {
    Column(
        modifier = Modifier.padding(start = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null title or description simply leaves that line out.
        state.title?.let {
            APText(
                style = APTextStyle.Subheading2,
                text = it,
                modifier = Modifier.testTag("title_text"),
            )
        }

        state.description?.let {
            APTextAnnotated(
                apStyle = APTextStyle.Body,
                string = highlightMatch(it, match = state.highlightText),
                modifier = Modifier
                    .padding(top = 16.dp)
                    .testTag("description_text")
            )
        }
    }
}
