/*
 * Builds the safe drop education card for delivery preferences. VelveRixEducationAccordion shows a
 * row with an icon and a title, then a separator, then an expandable section whose body is
 * ExpandableContent. ExpandableContent lists three disclaimer strings and a learn more button. Its
 * only link back to the caller is the dispatch lambda, which gets MoreClicked when that button is
 * pressed. VelveRixIcon takes its middle layer from LocalSeasonalOverlay, so whichever
 * SeasonalOverlay is provided above it decides the icon.
 */
package au.com.zenroto.android.feature.deliverypreferences.compose.screen.safedroppreferences

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.compose.BulletList
import au.com.zenroto.android.feature.base.compose.ExpandableView
import au.com.zenroto.android.feature.base.compose.InfoButton
import au.com.zenroto.android.feature.base.compose.separator
import au.com.zenroto.android.feature.base.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.compose.setDrawableId
import au.com.zenroto.android.view.compose.APTextStyle
import au.com.zenroto.android.view.compose.TextWithStyle

@Composable
internal fun ExpandableContent(
    dispatch: (BaseUiEvent) -> Unit,
) {
    // These are string resource ids, not text, and they reach BulletList in this order.
    val disclaimer = listOf(R.string.disclaimer_1, R.string.disclaimer_2, R.string.disclaimer_3)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        BulletList(disclaimer)

        // The click is not handled here: it becomes MoreClicked and goes out through the dispatch
        // passed down from VelveRixEducationAccordion.
        InfoButton(
            modifier = Modifier
                .padding(bottom = 16.dp)
                .testTag("btn_learn_more"),
            text = stringResource(R.string.learn_more_delivery_preference),
            onClick = { dispatch(VelveRixSettingsContract.UiEvent.MoreClicked) },
        )
    }
}

@Composable
internal fun VelveRixEducationAccordion(dispatch: (BaseUiEvent) -> Unit) {
    Card(
        Modifier.padding(top = 16.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
    ) {
        Column {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                VelveRixIcon(modifier = Modifier.padding(16.dp))

                // There is no start padding because the icon's own 16dp padding already separates
                // the title from it.
                TextWithStyle(
                    style = APTextStyle.Body,
                    modifier = Modifier
                        .padding(top = 16.dp, end = 16.dp, bottom = 16.dp)
                        .testTag("txt_safe_drop_education_title"),
                    text = stringResource(id = R.string.gdp_safe_drop_card),
                )
            }

            separator()

            // The content lambda captures dispatch, so the learn more button inside reaches the
            // same handler the card was given.
            ExpandableView(
                modifier = Modifier.fillMaxWidth(),
                title = stringResource(R.string.disclaimer_header),
                content = { ExpandableContent(dispatch) }
            )
        }
    }
}

@Composable
fun VelveRixIcon(modifier: Modifier) {
    // The caller's modifier comes first and size is appended after it, so caller padding wraps the
    // 48dp box. For example, the 16dp padding from the accordion gives an 80dp square footprint.
    Box(modifier = modifier.size(48.dp)) {
        // This is read from the composition local, so the SeasonalOverlay provided higher up,
        // plain or Easter, picks the drawable.
        val resId = LocalSeasonalOverlay.current.iconRes
        // Box stacks its children in declaration order, so this circle is drawn first, underneath
        // the other two layers.
        Image(
            painterResource(id = R.drawable.ic_circle_background),
            contentDescription = null,
            modifier = Modifier.matchParentSize()
        )

        // This is the only layer that varies. Its resId is also recorded in this node's semantics
        // through setDrawableId, next to the img_safe_place test tag.
        Image(
            painter = painterResource(id = resId),
            modifier = Modifier
                .matchParentSize()
                .semantics(mergeDescendants = false,
                    properties = { setDrawableId(resId) })
                .testTag("img_safe_place"),
            contentDescription = null
        )

        // This fixed arrow layer is drawn last, on top of whichever icon the overlay supplied.
        Image(
            painterResource(id = R.drawable.ic_delivery_options_safe_drop_arrows),
            contentDescription = null,
            modifier = Modifier.matchParentSize()
        )
    }
}
