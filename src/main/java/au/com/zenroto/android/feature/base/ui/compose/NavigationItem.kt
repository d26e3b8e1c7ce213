/*
 * Builds list rows for navigation screens. NavigationItem lays out an optional leading slot, a
 * title with an optional subtitle, and a trailing slot in one row. The other composables preset
 * padding, subtitle or trailing content and forward to it. SwitchNavigationItem keeps a remembered
 * Boolean that both a row tap and the Switch flip, and reports each new value through
 * onCheckedChange. PromotionView and ClickableNavigationLink wrap the row in a clickable Box that
 * shares the row's click handler, and NavigationDivider draws a 1dp separator.
 */
@file:JvmName("NavigationItemKt")
@file:JvmMultifileClass

package au.com.zenroto.android.feature.base.ui.compose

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
import androidx.compose.material3.Divider
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import au.com.zenroto.android.feature.base.ui.compose.style.APText
import au.com.zenroto.android.feature.base.ui.compose.style.APTextStyle
import au.com.zenroto.android.feature.base.ui.compose.style.apSwitchColors
import au.com.zenroto.android.feature.base.ui.compose.style.onSurfaceVariantColor
import au.com.zenroto.android.feature.base.ui.compose.style.primaryTextColor
import au.com.zenroto.android.feature.base.ui.compose.style.themeAccentColor
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 *  A navigation item with a heading, optional leading/trailing content, and optional subheading.
 */
@Composable
fun NavigationItem(
    modifier: Modifier,
    text: String,
    titleStyle: APTextStyle = APTextStyle.Label,
    titleColor: Color = themeAccentColor(),
    subtitle: String?,
    subtitleStyle: APTextStyle = APTextStyle.Body,
    subtitleColor: Color = primaryTextColor(),
    leadingContent: @Composable (() -> Unit)?,
    trailingContent: @Composable (() -> Unit)?,
    onClick: (() -> Unit)?,
) {
    // The clickable modifier is added only when onClick is given, so rows without a handler get no
    // click behaviour. The focusable modifier is applied to the row in every case.
    val clickModifier = if (onClick != null) {
        Modifier.clickable(onClick = onClick)
    } else {
        Modifier
    }
    Row(
        modifier = Modifier.fillMaxWidth().then(
            clickModifier
        ).focusable(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The caller's modifier goes on this inner row, not on the outer one. The weight with fill
        // = false lets the text area shrink to leave room for the trailing content. When a
        // subtitle is present the row aligns its children to the top, so the leading content lines
        // up with the title instead of with the centre of both lines.
        Row(
            modifier = modifier.weight(1f, fill = false),
            verticalAlignment = if (subtitle.isNullOrEmpty()) {
            Alignment.CenterVertically
        } else {
            Alignment.Top
        }) {
            // This 8dp spacer and the Column's 8dp start padding add up to 16dp between the
            // leading content and the text.
            if (leadingContent != null) {
                leadingContent()
                Spacer(Modifier.size(8.dp))
            }
            Column(
                modifier = Modifier.padding(start = 8.dp),
                horizontalAlignment = Alignment.Start, verticalArrangement = Arrangement.Center) {
                APText(style = titleStyle,
                    modifier = Modifier.testTag(
                    "txt_title").padding(top = 6.dp,
                    end = 8.dp, bottom = 4.dp
                ),
                    text = text, color = titleColor)
                // An empty subtitle is treated the same as null: no second line is drawn and the
                // row stays vertically centred.
                if (!subtitle.isNullOrEmpty()) {
                    APText(style = subtitleStyle,
                        modifier = Modifier.testTag("txt_subtitle").padding
                            (top = 6.dp, end = 8.dp),
                        text = subtitle, color = subtitleColor)
                }
            }
        }
        // SpaceBetween on the outer row pushes the trailing content to the far end.
        trailingContent?.invoke()
    }
}

/**
 * A [NavigationItem] with 16dp padding around it.
 */
@Composable
fun NavigationItemWithDefaults(
    modifier: Modifier = Modifier,
    text: String,
    titleStyle: APTextStyle = APTextStyle.Label,
    titleColor: Color = themeAccentColor(),
    subtitle: String? = null,
    subtitleStyle: APTextStyle = APTextStyle.Body,
    leadingContent: @Composable (() -> Unit)? = null,
    trailingContent: @Composable (() -> Unit)? = {},
    onClick: (() -> Unit)?,
) {
    // The 16dp padding goes on the inner row through NavigationItem, so it surrounds the leading
    // and text area but not the trailing content. subtitleColor is not forwarded, so
    // NavigationItem's primaryTextColor default applies. The default trailingContent is an empty
    // lambda, which is invoked and draws nothing.
    NavigationItem(
        modifier = modifier.padding(16.dp),
        text = text,
        titleStyle = titleStyle,
        titleColor = titleColor,
        subtitle = subtitle,
        subtitleStyle = subtitleStyle,
        leadingContent = leadingContent,
        trailingContent = trailingContent,
        onClick = onClick
    )
}

/**
 * A navigation item with a Switch as the trailingContent.
 */
@Composable
fun SwitchNavigationItem(
    modifier: Modifier,
    text: String,
    titleStyle: APTextStyle = APTextStyle.Label,
    subtitle: String? = null,
    subtitleStyle: APTextStyle = APTextStyle.Body,
    subtitleColor: Color = themeAccentColor(),
    leadingContent: @Composable (() -> Unit)? = null,
    checked: Boolean = false,
    onCheckedChange: (Boolean) -> Unit,
) {
    // remember keeps the toggled value across recompositions of the Switch. The next line resets
    // it to checked whenever this function recomposes, so a new value from the caller replaces any
    // locally toggled one.
    val state = remember {
        mutableStateOf(checked)
    }
    state.value = checked
    // The row gets a fixed 16dp padding, while the caller's modifier is applied to the Switch. A
    // tap anywhere on the row works like tapping the Switch: for example, false becomes true and
    // onCheckedChange(true) is called.
    NavigationItem(
        modifier = Modifier.padding(16.dp),
        text = text,
        titleStyle = titleStyle,
        subtitle = subtitle,
        subtitleStyle = subtitleStyle,
        subtitleColor = subtitleColor,
        leadingContent = leadingContent,
        trailingContent = {
            Switch(
                checked = state.value, onCheckedChange = {
                    state.value = it
                    onCheckedChange(it)
                },
                modifier = modifier.padding(end = 16.dp),
                colors = apSwitchColors()
            )
        },
        onClick = {
            state.value = !state.value
            onCheckedChange(state.value)
        }
    )
}

/**
 * A promotion item with an image, newly added icon, header and subtitle
 */
@Composable
fun PromotionView(
    title: String,
    subtitle: String?,
    imageUrl: String?,
    showDot: Boolean,
    trailingContent: @Composable () -> Unit = {},
    onClick: () -> Unit,
    onImageClick: () -> Unit
) {

    // The Box and the inner row share the same onClick. TopEnd alignment places the dot at the
    // top-right corner of the item.
    Box(
        modifier =
        Modifier
            .clickable(onClick = onClick)
            .fillMaxSize()
            .testTag("promotionItem"),
        contentAlignment = Alignment.TopEnd,
    ) {
        if (showDot) {
            ColorDot(Modifier.padding(top = 16.dp, end = 16.dp))
        }
        NavigationItem(
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 16.dp),
            text = title,
            subtitle = subtitle,
            leadingContent = {
                imageUrl?.let {

                    // The context is read inside the leading slot to build the image request. When
                    // imageUrl is null nothing is drawn here, but because the slot itself is
                    // non-null NavigationItem still adds its 8dp spacer. A failed image load calls
                    // onImageClick.
                    val context = LocalContext.current
                    AsyncImage(
                        model = ImageRequest.Builder(context).data(it).build(),
                        contentDescription = null,
                        modifier = Modifier.size(64.dp),
                        onError = { onImageClick() },
                    )
                }
            },
            trailingContent = trailingContent,
            onClick = onClick
        )
    }
}

/**
 * A clickable navigation item with a title and optional leading/trailing content.
 */
@Composable
fun ClickableNavigationLink(
    text: String,
    enabled: Boolean,
    leadingContent: @Composable (() -> Unit)? = null,
    trailingContent: @Composable (() -> Unit)? = {},
    onClick: () -> Unit,
) {

    // Follows the same clickable-Box layout as PromotionView, without the dot.
    Box(
        modifier = Modifier
            .clickable(onClick = onClick)
            .fillMaxSize(),
        contentAlignment = Alignment.TopEnd
    ) {
        // Passing an empty subtitle gives a single-line, vertically centred row.
        NavigationItem(
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 16.dp),
            text = text,
            subtitle = "",
            leadingContent = leadingContent,
            trailingContent = trailingContent,
            onClick = onClick
        )
    }
}

/**
 * startIndent is a plain Float that is converted to dp, so 72f gives a 72.dp start inset.
 */
@Composable
fun NavigationDivider(color: Color = onSurfaceVariantColor(), startIndent: Float = 0f) {
    Divider(
        modifier = Modifier.padding(start = startIndent.dp),
        thickness = 1.dp, color = color)
}
