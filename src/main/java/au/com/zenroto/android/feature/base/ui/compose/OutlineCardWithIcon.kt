/*
 * Lays out a bordered card with a pair of stacked drawables centred on its top edge, for callers
 * that supply their own column content. OutlineCardWithIcon uses a ConstraintLayout to anchor
 * IconPair to the card's top edge and raises it with zIndex so it is drawn over the card. IconPair
 * stacks a background-coloured circle, the first drawable and the second drawable in a Box, in
 * that drawing order. When enabled is true, the circle is 8dp wider than the 80dp drawables, which
 * leaves a background-coloured ring around them over the card border.
 */
package au.com.zenroto.android.feature.base.ui.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout

@Composable
fun OutlineCardWithIcon(
    @DrawableRes titleRes: Int,
    @DrawableRes subtitleRes: Int,
    enabled: Boolean = true,
    content: @Composable (ColumnScope.() -> Unit),
) {
    // The 48dp top padding leaves room for the upper half of the icon pair, which rises above the
    // card's top edge.
    val modifier = Modifier.fillMaxSize().padding(top = 48.dp)

    ConstraintLayout(modifier = modifier) {
        val (iconPair, card) = createRefs()

        // Centres the icon pair vertically on the card's top edge, drawn above the card.
        IconPair(
            modifier =
                Modifier
                    .wrapContentSize()
                    .zIndex(1f)
                    .constrainAs(iconPair) {
                        top.linkTo(card.top)
                        bottom.linkTo(card.top)
                        verticalBias = 0.5f
                    },
            firstIconRes = titleRes,
            secondIconRes = subtitleRes,
            filled = enabled,
        )

        OutlinedCard(
            modifier =
                Modifier
                    .padding(start = 24.dp, top = 0.dp, end = 24.dp, bottom = 16.dp)
                    .constrainAs(card) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
        ) {
            // The 40dp top padding keeps the content clear of the lower half of the icon pair that
            // overlaps the card.
            Column(
                modifier = Modifier.padding(top = 40.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                content = content,
            )
        }
    }
}

@Composable
fun IconPair(
    modifier: Modifier,
    @DrawableRes firstIconRes: Int,
    @DrawableRes secondIconRes: Int,
    filled: Boolean,
) {
    val baseStrokeWidth = 8

    // With filled true this is 8, giving an 88dp circle; with false it is 0, giving an 80dp circle
    // the drawables cover, so no ring shows.
    val fillCircleWidth: Int = if (filled) baseStrokeWidth else 0
    val fillCircleSize: Dp = (80 + fillCircleWidth).dp

    Box(
        modifier,
    ) {
        CircleView(
            modifier =
                Modifier
                    .size(fillCircleSize)
                    .align(Alignment.Center),
            color = MaterialTheme.colorScheme.background,
        )
        // The padding insets the first drawable by fillCircleWidth on each side, 8dp when filled
        // and none otherwise.
        Image(
            painter = rememberVectorPainter(ImageVector.vectorResource(id = firstIconRes)),
            contentDescription = null,
            contentScale = ContentScale.Fit,
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(all = fillCircleWidth.dp)
                    .size(80.dp),
        )
        // Color.Unspecified keeps the drawable's own colours instead of the default content tint;
        // drawn last, it sits on top.
        Icon(
            imageVector = ImageVector.vectorResource(id = secondIconRes),
            contentDescription = null,
            modifier =
                Modifier
                    .align(Alignment.Center)
                    .size(80.dp),
            tint = Color.Unspecified,
        )
    }
}
