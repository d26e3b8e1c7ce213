/*
 * Builds a Compose card that teaches about safe drop. A row holds a leading icon slot and a title,
 * then a divider and an expandable "learn more" area with bullet points and a text button. The
 * caller's callbacks are passed down from the card to that section, and tapping the button calls
 * onMoreClicked. The default icon slot stacks three images, one of which is a seasonal icon read
 * from the LocalSeasonalOverlay composition local.
 */
package au.com.zenroto.android.feature.deliverypreferences.safedroppreferences.ui.view

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.OutlinedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import au.com.zenroto.android.feature.base.ui.compose.BulletList
import au.com.zenroto.android.feature.base.ui.compose.ExpandableView
import au.com.zenroto.android.feature.base.ui.compose.NavigationDivider
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.themedTextButton
import au.com.zenroto.android.feature.base.ui.compose.style.APText
import au.com.zenroto.android.feature.base.ui.compose.style.APTextStyle
import au.com.zenroto.android.feature.deliverypreferences.R

@Composable
fun LearnMoreSection(dispatch: (BaseUiEvent) -> Unit, onMoreClicked: () -> Unit) {
    // These are string resource ids rather than resolved text, and BulletList receives the ids.
    val bulletList = listOf(
        R.string.learn_more_bullet_1,
        R.string.learn_more_bullet_2,
        R.string.learn_more_bullet_3
    )
    // The 16dp horizontal padding here also insets the button, which adds only its own bottom
    // padding.
    Column(
        modifier = Modifier.fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BulletList(lineText = bulletList)
        // Since enabled is fixed at true, the button can always be tapped and each tap forwards to
        // onMoreClicked.
        themedTextButton(
            modifier = Modifier.padding(bottom = 16.dp).testTag("btn_learn_more"),
            text = stringResource(R.string.safe_drop_more),
            enabled = true,
            containerColor = Color.Transparent,
            onClick = { onMoreClicked.invoke() }
        )
    }
}

/**
 * The expanded flag is handed to ExpandableView unchanged, and the content slot defaults to
 * VelveRixImages with 16dp padding on every side.
 */
@Composable
fun VelveRixEducationAccordion(
    @StringRes titleRes: Int,
    dispatch: (BaseUiEvent) -> Unit,
    onMoreClicked: () -> Unit,
    expanded: Boolean = false,
    content: @Composable () -> Unit = {
        VelveRixImages(modifier = Modifier.padding(16.dp))
    }
) {
    OutlinedCard {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The title text has no start padding, so its gap from the leading edge comes from
                // this slot; the default VelveRixImages carries 16dp padding for that. Content
                // passed without its own padding leaves the title touching it.
                content()
                APText(
                    style = APTextStyle.Body,
                    modifier = Modifier
                        .padding(
                            top = 16.dp,
                            end = 16.dp,
                            bottom = 16.dp
                        ).testTag("txt_safe_drop_education_title"),
                    text = stringResource(titleRes)
                )
            }
            // A startIndent of 0 makes the divider run from the card's leading edge.
            NavigationDivider(startIndent = 0f)
            // This resolved string becomes the header text of the expandable area.
            val title = stringResource(R.string.safe_drop_learn_more)
            ExpandableView(
                modifier = Modifier.fillMaxWidth(),
                text = title,
                expanded = expanded
            ) {
                // Both callbacks pass through unchanged, so a tap inside the expanded area reaches
                // the card's caller.
                LearnMoreSection(dispatch, onMoreClicked)
            }
        }
    }

}

/**
 * The three images are centred in a 48dp box and drawn in order. The dotted circle sits at the
 * back and the box icon is on top, because later Box children paint over earlier ones. Each
 * child's Center alignment overrides the box's TopStart default.
 */
@Composable
fun VelveRixImages(modifier: Modifier) {
    Box(
        modifier = modifier
            .size(48.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The icon is read from a composition local during composition, so a newly provided value
        // recomposes this box with the new icon.
        val iconRes = LocalSeasonalOverlay.current.iconRes
        Image(
            painter = painterResource(id = R.drawable.ic_dotted_circle),
            contentDescription = null,
            modifier = Modifier.align(alignment = Alignment.Center)
        )
        // The custom semantics key and test tag let UI tests check which drawable id the seasonal
        // icon currently uses, since the image has no content description.
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.align(alignment = Alignment.Center)
                // exposes the seasonal icon resource to semantics
                .semantics { this[SemanticsPropertyKey<Int>("DrawableResId")] = iconRes }
                .testTag("img_safe_place"),
        )

        // This image is composed last, so it paints over the seasonal icon wherever they overlap.
        Image(
            painter = painterResource(
                id = R.drawable.ic_safe_drop_education_box
            ),
            contentDescription = null,
            modifier = Modifier.align(alignment = Alignment.Center)
        )
    }
}
