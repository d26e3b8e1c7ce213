/*
 * Builds the Compose "More" screen. MoreScreen collects the container's state flow with lifecycle
 * awareness and wraps container.dispatch in one remembered callback. It passes both to
 * MoreScreenContent, a scrollable column with a two-tile row, an optional promotion card, four
 * titled sections, a dark-mode row and a build version line. Each section turns its rows into
 * MoreSectionItem values whose onClick sends a single MoreContract.UiEvent through that callback,
 * and MoreSectionView draws them as one card with dividers. All input leaves the screen as events,
 * and all data shown comes from the MoreContract.State snapshot.
 */
package au.com.zenroto.android.feature.more.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedCard
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import au.com.zenroto.android.feature.more.R
import au.com.zenroto.android.feature.base.R as DesignR
import au.com.zenroto.android.feature.base.ui.compose.DescribedResourceIcon
import au.com.zenroto.android.feature.base.ui.compose.NavigationDivider
import au.com.zenroto.android.feature.base.ui.compose.NavigationItemWithDefaults
import au.com.zenroto.android.feature.base.ui.compose.PromotionView
import au.com.zenroto.android.feature.base.ui.compose.TileButton
import au.com.zenroto.android.feature.base.ui.compose.iconTint
import au.com.zenroto.android.feature.base.ui.compose.observeLifecycle
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.mvi.UiContract
import au.com.zenroto.android.feature.base.ui.compose.style.APText
import au.com.zenroto.android.feature.base.ui.compose.style.APTextStyle
import au.com.zenroto.android.feature.base.ui.compose.style.primaryTextColor
import au.com.zenroto.android.feature.base.ui.compose.style.secondaryTextColor

/**
 * Entry point bound to a MoreUiContainer. The container's stateFlow must hold a
 * MoreContract.State, because the value is cast to that type and any other type throws
 * ClassCastException during composition. The dispatch lambda is remembered per container, so child
 * remember blocks keyed on it stay stable across recompositions.
 */
@Composable
fun MoreScreen(container: MoreUiContainer) {
    // observe new state changes and recompose with new state
    val state = container.stateFlow
        .collectAsStateWithLifecycle()
    // action to perform
    val action: (BaseUiEvent) -> Unit = remember(container) {
        { uiEvent ->
            container.dispatch(uiEvent)
        }
    }
    // actions to handle based on events produced
    UiContract<BaseUiEvent, MoreContract.State>(state = state.value as MoreContract.State, dispatch = action)

    // Reads the current snapshot once, so every section in this pass renders from the same state.
    val screenState = state.value as MoreContract.State
    // Gives the lifecycle observer the same dispatch callback, so any events it sends go through
    // container.dispatch like clicks do.
    observeLifecycle(action)

    MoreScreenContent(
        onAction = action,
        screenState = screenState,
    )
}

/**
 * Stateless layout: it reads screenState and reports clicks only through onAction, so it can be
 * previewed or tested with a fake callback.
 */
@Composable
fun MoreScreenContent(
    onAction: (BaseUiEvent) -> Unit,
    screenState: MoreContract.State,
) {
    // The horizontal padding is applied before verticalScroll, so the margin stays fixed while the
    // content scrolls inside it.
    Column(
        modifier = Modifier
            .padding(start = 24.dp, end = 24.dp)
            .verticalScroll(state = rememberScrollState())
    ) {
        // Section 1
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .padding(start = 4.dp, end = 4.dp, top = 16.dp, bottom = 12.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
        ) {
            // IntrinsicSize.Min on the row plus fillMaxHeight makes both tiles as tall as the
            // taller one. The equal weights split the width evenly.
            TileButton(
                modifier = Modifier
                    .padding(end = 4.dp)
                    .fillMaxHeight()
                    .weight(weight = 1f),
                text = stringResource(R.string.more_dashboard),
                iconResId = R.drawable.dash,
                onClick = remember(onAction) { { onAction(MoreContract.UiEvent.OnPayBillClick) } }
            )
            // The mirrored start padding pairs with the first tile's end padding to leave an 8dp
            // gap between the tiles.
            TileButton(
                modifier = Modifier
                    .padding(start = 4.dp)
                    .fillMaxHeight()
                    .weight(weight = 1f),
                text = stringResource(R.string.more_notifications),
                iconResId = R.drawable.notifications_off,
                onClick = remember(onAction) { { onAction(MoreContract.UiEvent.OnPostCodeClick) } }
            )
        }
        // Section 2
        screenState.promotionItemData?.let { promo ->
            PromotionCard(promo, screenState.showPromoItemIndicator, onAction = onAction)
        }
        // Section 3
        AccountSection(onAction = onAction, isUserLoggedIn = screenState.isUserLoggedIn)
        // Section 4
        HelpSection(onAction = onAction)
        // Section 5
        ContactSection(onAction = onAction)
        // Section 6
        SettingsSection(onAction = onAction, showOnlineEnquires = screenState.showOnlineEnquires)
        // Section 7
        Spacer(
            modifier = Modifier.padding(
                top = 8.dp,
                bottom = 16.dp,
            ),
        )
        // The Spacer has no size of its own, so only its 24dp of vertical padding separates the
        // sections above from this row.
        DarkModeSelector(
            screenState.darkModeSelection,
            onAction
        )
        // Section 8
        Description(
            text = screenState.buildVersion,
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )
    }
}

/**
 * Renders only when the state holds promotion data, because the caller skips it when
 * promotionItemData is null.
 */
@Composable
fun PromotionCard(
    promotionItemData: MoreContract.PromotionItemData,
    showPromoItemIndicator: Boolean,
    onAction: (BaseUiEvent) -> Unit
) {
    // The top padding sets this card apart from the tile row, and fillMaxWidth matches the section
    // cards below it.
    OutlinedCard(
        modifier = Modifier
            .padding(
                top = 24.dp,
                bottom = 2.dp
            )
            .fillMaxWidth()
    ) {
        val data = promotionItemData
        // The red dot follows showPromoItemIndicator from state and is not cleared here on click.
        PromotionView(
            title = data.title,
            subtitle = data.description,
            imageUrl = data.imageUrl,
            showDot = showPromoItemIndicator,
            onClick = remember(data, onAction) {
                {
                    // A tap sends an event only when promotionLinkTitle is non-null. A promotion
                    // without a link title ignores taps.
                    data.promotionLinkTitle?.let { link -> onAction(MoreContract.UiEvent.OnPromotionLinkClick(link)) }
                }
            },
            // Called when the promotion image fails to load.
            onImageClick = remember(onAction) { { onAction(MoreContract.UiEvent.OnPromotionImageLoadError) } }
        )
    }
}

/**
 * Both rows carry isUserLoggedIn in their events, so the handler can branch on login state without
 * querying it again.
 */
@Composable
fun AccountSection(onAction: (BaseUiEvent) -> Unit, isUserLoggedIn: Boolean) {
    // The remember blocks are keyed on isUserLoggedIn as well as onAction. Without that key, a
    // lambda built before login would keep sending the stale flag.
    val items = listOf(
        MoreSectionItem(
            title = stringResource(R.string.more_account),
            subText = null,
            icon = R.drawable.ic_account,
            onClick = remember(onAction, isUserLoggedIn) {
                { onAction(MoreContract.UiEvent.StartAddParcelLocker(isUserLoggedIn)) }
            },
        ),
        MoreSectionItem(
            title = stringResource(R.string.more_account_details),
            subText = stringResource(R.string.more_account_details_sub_text),
            icon = R.drawable.ic_account_details,
            onClick = remember(onAction, isUserLoggedIn) {
                { onAction(MoreContract.UiEvent.StartAddParcelCollect(isUserLoggedIn)) }
            },
        ),
    )
    MoreSectionView(title = stringResource(R.string.more_account_heading), items = items)
}

/**
 * Every row except the last shows the external-link end icon.
 */
@Composable
fun HelpSection(onAction: (BaseUiEvent) -> Unit) {
    val items = listOf(
        MoreSectionItem(
            title = stringResource(R.string.more_help_heading),
            subText = null,
            icon = R.drawable.chat,
            endIcon = DesignR.drawable.external_link,
            onClick = remember(onAction) { { onAction(MoreContract.UiEvent.OnPostageCalculatorClick) } },
        ),
        MoreSectionItem(
            title = stringResource(R.string.more_faq),
            subText = null,
            icon = R.drawable.document_copy,
            endIcon = DesignR.drawable.external_link,
            onClick = remember(onAction) { { onAction(MoreContract.UiEvent.OnMailRedirectionClick) } },
        ),
        MoreSectionItem(
            title = stringResource(R.string.more_instructions_site),
            subText = null,
            icon = R.drawable.lightbulb,
            endIcon = DesignR.drawable.external_link,
            onClick = remember(onAction) { { onAction(MoreContract.UiEvent.OnPoBoxClick) } },
        ),
        MoreSectionItem(
            title = stringResource(R.string.more_email_unconfirmed),
            subText = null,
            icon = R.drawable.email_unconfirmed,
            onClick = remember(onAction) { { onAction(MoreContract.UiEvent.OnVerifyDocumentClick) } },
        ),
    )
    // Passing a title makes MoreSectionView draw an uppercased heading above the card.
    MoreSectionView(title = stringResource(R.string.more_help), items = items)
}

@Composable
fun ContactSection(onAction: (BaseUiEvent) -> Unit) {
    val items = listOf(
        MoreSectionItem(
            title = stringResource(R.string.more_call_us),
            subText = null,
            icon = R.drawable.phone,
            endIcon = DesignR.drawable.external_link,
            onClick = remember(onAction) { { onAction(MoreContract.UiEvent.OnPersonalLinkClick) } },
        ),
        MoreSectionItem(
            title = stringResource(R.string.more_email_us),
            subText = null,
            icon = R.drawable.envelope,
            endIcon = DesignR.drawable.external_link,
            onClick = remember(onAction) { { onAction(MoreContract.UiEvent.OnBusinessLinkClick) } },
        ),
        MoreSectionItem(
            title = stringResource(R.string.more_letter_us),
            subText = null,
            icon = R.drawable.letter,
            endIcon = DesignR.drawable.external_link,
            onClick = remember(onAction) { { onAction(MoreContract.UiEvent.OnShopLinkClick) } },
        ),
    )
    MoreSectionView(title = stringResource(R.string.more_contact), items = items)
}

/**
 * Only the rating row can be hidden, and it is controlled by showOnlineEnquires.
 */
@Composable
fun SettingsSection(onAction: (BaseUiEvent) -> Unit, showOnlineEnquires: Boolean) {
    // If showOnlineEnquires is false, the row at position 2 and its divider are skipped. Rows 0, 1
    // and 3 still get dividers and row 4 does not, because the divider check uses positions in the
    // full list.
    val items = listOf(
        MoreSectionItem(
            title = stringResource(R.string.more_legal_information),
            subText = null,
            icon = R.drawable.open_book,
            endIcon = DesignR.drawable.external_link,
            onClick = remember(onAction) { { onAction(MoreContract.UiEvent.OnScamAlertClick) } },
        ),
        MoreSectionItem(
            title = stringResource(R.string.more_share),
            subText = null,
            icon = R.drawable.share,
            endIcon = DesignR.drawable.external_link,
            onClick = remember(onAction) { { onAction(MoreContract.UiEvent.OnHelpSupportClick) } },
        ),
        MoreSectionItem(
            title = stringResource(R.string.more_rating),
            subText = null,
            visible = showOnlineEnquires,
            icon = R.drawable.smile,
            endIcon = DesignR.drawable.external_link,
            onClick = remember(onAction) { { onAction(MoreContract.UiEvent.OnSupportEnquiriesClick) } },
        ),
        MoreSectionItem(
            title = stringResource(R.string.more_app_permissions),
            subText = null,
            icon = R.drawable.phone_shield,
            onClick = remember(onAction) { { onAction(MoreContract.UiEvent.OnAppFeedbackClick) } },
        ),
        MoreSectionItem(
            title = stringResource(R.string.more_app_version),
            subText = null,
            icon = R.drawable.info,
            onClick = remember(onAction) { { onAction(MoreContract.UiEvent.OnHelpInfoClick) } },
        ),
    )
    MoreSectionView(title = stringResource(R.string.more_settings_heading), items = items)
}

/**
 * index selects the label from the dark_mode string array and is echoed back in OnDarkModeClick.
 * It must lie within that array's bounds, or darkModePref[index] throws.
 */
@Composable
fun DarkModeSelector(index: Int, onAction: (BaseUiEvent) -> Unit) {
    // Suppose the array holds three labels. Then index 2 shows the third label as subText, and
    // index 3 would throw.
    val darkModePref = stringArrayResource(DesignR.array.dark_mode)
    val items = listOf(
        MoreSectionItem(
            title = stringResource(R.string.more_dark_mode),
            subText = darkModePref[index],
            icon = R.drawable.moon,
            onClick = remember(index, onAction) { { onAction(MoreContract.UiEvent.OnDarkModeClick(index)) } },
        ),
    )
    // No title is passed, so this single row appears as a card with no heading.
    MoreSectionView(items = items)
}

/**
 * The caller aligns this text to the centre of the column. The large top padding separates it from
 * the dark-mode card.
 */
@Composable
fun Description(text: String, modifier: Modifier) {
    APText(
        style = APTextStyle.Body,
        modifier = modifier
            .padding(
                start = 16.dp,
                top = 56.dp,
                end = 16.dp,
                bottom = 16.dp
            ),
        text = text,
        color = primaryTextColor()
    )
}

/**
 * Shared renderer for every list section. It draws an optional heading, then one outlined card
 * holding a row per visible item.
 */
@Composable
fun MoreSectionView(
    title: String? = null,
    items: List<MoreSectionItem>
) {
    // A null title skips the heading entirely, with no empty space left. A non-null title is shown
    // uppercased.
    title?.let { sectionHeading ->
        APText(
            modifier = Modifier.padding(
                start = 24.dp,
                top = 32.dp,
                end = 24.dp,
                bottom = 24.dp
            ),
            color = secondaryTextColor(),
            text = sectionHeading.uppercase(),
            style = APTextStyle.Header,
        )
    }
    OutlinedCard(
        modifier = Modifier
            .padding(bottom = 2.dp)
            .fillMaxWidth()
    ) {
        Column {
            // Hidden items are skipped but keep their position in the list, which affects the
            // divider check below.
            items.forEachIndexed { index, item ->
                if (item.visible) {
                    // Each row's test tag is its title text, so tests find rows by the localized
                    // string. Two rows with the same title would share a tag.
                    NavigationItemWithDefaults(
                        modifier = Modifier
                            .padding(end = 16.dp)
                            .testTag(item.title),
                        text = item.title,
                        subtitle = item.subText,
                        leadingContent = {
                            DescribedResourceIcon(resId = item.icon)
                        },
                        trailingContent = {
                            DescribedResourceIcon(
                                resId = item.endIcon,
                                tint = iconTint(),
                                modifier = Modifier.padding(end = 16.dp)
                            )
                        },
                        onClick = remember(item) { { item.onClick() } },
                    )
                    // lastIndex is taken over the full list, including hidden items. With three
                    // items, only positions 0 and 1 draw a divider after them.
                    if (index < items.lastIndex) {
                        NavigationDivider()
                    }
                }
            }
        }
    }
}
