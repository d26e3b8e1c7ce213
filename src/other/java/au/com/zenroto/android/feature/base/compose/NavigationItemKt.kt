/*
 * Builds Compose list rows that show an optional leading icon, a title with an optional subtitle
 * and optional trailing content, and react to taps. BaseNavigationItem does all the layout, and
 * the other row functions only pass it fixed padding, click handlers and trailing content.
 * NavigationItemViewWithSwitch keeps a remembered checked flag that it copies from its parameter
 * on every recomposition and flips on taps. The two PromotionView overloads wrap the row in a
 * clickable Box with an optional indicator in the top-end corner. Separator draws a thin divider
 * inset from the start edge.
 */
package au.com.zenroto.android.feature.base.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import au.com.zenroto.android.view.compose.APTextStyle
import au.com.zenroto.android.view.compose.TextWithStyle
import au.com.zenroto.android.view.compose.lightModeColor
import au.com.zenroto.android.view.compose.primaryColor

import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * The caller's modifier goes to the inner left-hand Row, not the outer Row, so the outer Row
 * always fills the width whatever modifier is passed.
 */
@Composable
fun BaseNavigationItem(
    modifier: Modifier = Modifier,
    text: String,
    style: APTextStyle = APTextStyle.Label,
    color: Color = lightModeColor(),
    subText: String? = null,
    subStyle: APTextStyle = APTextStyle.Body,
    subColor: Color = primaryColor(),
    icon: @Composable (() -> Unit)? = null,
    endIcon: @Composable (() -> Unit)? = {},
    onClick: (() -> Unit)? = null,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .let {
                // A click handler is attached only when onClick is non-null; otherwise the
                // modifier passes through unchanged. The row is made focusable in both cases.
                onClick?.let { action ->
                    it.clickable(onClick = action)
                } ?: it
            }
            .focusable(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight with fill = false lets the title group take at most the width left after the
        // trailing content without being stretched, so SpaceBetween still pushes endIcon to the
        // far end.
        Row(
            modifier = modifier.weight(1f, fill = false),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = if (!subText.isNullOrEmpty()) Alignment.Top else Alignment.CenterVertically
        ) {
            icon?.let { icon ->
                icon()
                // This 8dp plus the Column's 8dp start padding leaves 16dp between icon and text;
                // without an icon only the 8dp padding remains.
                Spacer(Modifier.size(8.dp))
            }
            Column(
                modifier = Modifier
                    .padding(start = 8.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {

                TextWithStyle(
                    style = style,
                    text = text,
                    modifier = Modifier
                        .testTag("txt_title")
                        .padding(top = 6.dp, end = 8.dp, bottom = 4.dp),
                    color = color,
                )

                // This uses the same emptiness test as the alignment above, so Top alignment is
                // used only when a subtitle is actually drawn. The check also smart-casts subText
                // to String.
                if (!subText.isNullOrEmpty()) {
                    TextWithStyle(
                        style = subStyle,
                        text = subText,
                        modifier = Modifier
                            .testTag("txt_subtitle")
                            .padding(top = 6.dp, end = 8.dp),
                        color = subColor,
                    )
                }
            }
        }
        // Both null and the default empty lambda leave the trailing slot empty.
        endIcon?.let { it() }
    }
}

/**
 * Adds 16dp padding on every side of the inner row. onClick defaults to an empty lambda, never
 * null, so the row is always clickable. subColor is not exposed, so subtitles use the base
 * default.
 */
@Composable
fun NavigationItemView(
    modifier: Modifier = Modifier,
    text: String,
    style: APTextStyle = APTextStyle.Label,
    color: Color = lightModeColor(),
    subText: String? = null,
    subStyle: APTextStyle = APTextStyle.Body,
    icon: @Composable (() -> Unit)? = null,
    endIcon: @Composable (() -> Unit)? = {},
    onClick: () -> Unit = {},
) {
    BaseNavigationItem(
        modifier = modifier.padding(16.dp),
        text = text,
        style = style,
        color = color,
        subText = subText,
        subStyle = subStyle,
        icon = icon,
        endIcon = endIcon,
        onClick = onClick
    )
}


@Composable
fun NavigationItemViewWithSwitch(
    modifier: Modifier = Modifier,
    text: String,
    style: APTextStyle = APTextStyle.Label,
    subText: String? = null,
    subStyle: APTextStyle = APTextStyle.Body,
    subColor: Color = lightModeColor(),
    icon: @Composable (() -> Unit)? = null,
    checked: Boolean = false,
    onCheckedChange: (Boolean) -> Unit = {},
) {

    // Holds the switch state so a tap changes the drawn value right away, before the caller passes
    // a new checked.
    val isChecked = remember { mutableStateOf(checked) }
    // Writing the parameter back on every recomposition makes the caller's checked override local
    // toggles, so a toggle the caller does not pass back is undone at the next recomposition.
    isChecked.value = checked

    // Tapping the row flips the stored value and reports the new one. For example, false becomes
    // true and onCheckedChange(true) is called. Here the modifier parameter goes to the Switch,
    // not to the row.
    BaseNavigationItem(
        modifier = Modifier.padding(16.dp),
        text = text,
        style = style,
        subText = subText,
        subStyle = subStyle,
        subColor = subColor,
        icon = icon,
        onClick = {
            isChecked.value = !isChecked.value
            onCheckedChange(isChecked.value)
        },
        endIcon = {
            Switch(
                checked = isChecked.value,
                onCheckedChange = {
                    isChecked.value = it
                    onCheckedChange(isChecked.value)
                },
                modifier = modifier.padding(end = 16.dp),
                colors = SwitchDefaults.colors(
                    checkedThumbColor = MaterialTheme.colorScheme.onPrimary,
                    checkedTrackColor = MaterialTheme.colorScheme.primary,
                )
            )
        },
    )
}

/**
 * The Box and the inner row both run onClick. The indicator comes before the row, so the row is
 * drawn over it.
 */
@Composable
fun PromotionView(
    text: String,
    subText: String,
    imageUrl: String?,
    showIndicator: Boolean = false,
    endIcon: @Composable (() -> Unit)? = {},
    onClick: () -> Unit = {},
    onImageClick: () -> Unit = {},
) {
    Box(
        modifier = Modifier
            .clickable(onClick = onClick)
            .fillMaxSize()
            .testTag("promotionItem"),
        contentAlignment = Alignment.TopEnd
    ) {
        if (showIndicator) PromoItemIndicator(modifier = Modifier.padding(top = 16.dp, end = 16.dp))
        BaseNavigationItem(
            modifier = Modifier.padding(top = 16.dp, start = 16.dp, bottom = 16.dp),
            text = text,
            subText = subText,
            icon = {
                imageUrl?.let { url ->
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current).data(url).build(),
                        contentDescription = null,
                        modifier = Modifier.size(64.dp),
                        // Called when the image fails to load
                        onError = { _ -> onImageClick() }
                    )
                }
            },
            endIcon = endIcon,
            onClick = onClick
        )
    }
}

/**
 * Takes any composable as the icon and sets no test tag. The default icon is an empty lambda, not
 * null, so the icon spacer still appears.
 */
@Composable
fun PromotionView(
    text: String,
    subText: String,
    showIndicator: Boolean = false,
    icon: @Composable (() -> Unit)? = {},
    endIcon: @Composable (() -> Unit)? = {},
    onClick: () -> Unit = {},
) {
    Box(
        modifier = Modifier
            .clickable(onClick = onClick)
            .fillMaxSize(),
        contentAlignment = Alignment.TopEnd
    ) {
        if (showIndicator) PromoItemIndicator(modifier = Modifier.padding(top = 16.dp, end = 16.dp))
        BaseNavigationItem(
            modifier = Modifier.padding(top = 16.dp, start = 16.dp, bottom = 16.dp),
            text = text,
            subText = subText,
            icon = icon,
            endIcon = endIcon,
            onClick = onClick
        )
    }
}


/**
 * Draws a 1dp line, with thickness and color passed by position, inset by startPadding (24dp by
 * default) from the start edge only.
 */
@Composable
fun Separator(
    color: Color = iconColor(),
    startPadding: Dp = 24.dp,
) {
    HorizontalDivider(
        modifier = Modifier.padding(start = startPadding),
        1.dp, color
    )
}
