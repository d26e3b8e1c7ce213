/*
 * Builds the Compose UI for the More screen from the state of a MoreContract and sends every tap
 * back to that contract as a UiEvent. State flows one way: MoreScreen collects
 * moreContract.state(), casts it to MoreContract.State and uses its fields to decide which parts
 * appear: the promotion card, the online enquiries row, the debug section, the dark mode label and
 * the build version. Each section builds a list of MoreSectionItem with click lambdas that call
 * the shared dispatch, then hands it to MoreSectionView, which draws an optional uppercase heading
 * and a card of navigation rows. Apart from the scroll position, the screen holds no state of its
 * own, so every change on screen comes from a new state emitted by the contract.
 */
package au.com.zenroto.android.feature.more.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.compose.BaseContent
import au.com.zenroto.android.feature.base.compose.InfoIcon
import au.com.zenroto.android.feature.base.compose.NavigationDivider
import au.com.zenroto.android.feature.base.compose.NavigationItem
import au.com.zenroto.android.feature.base.compose.PromotionNavigationItem
import au.com.zenroto.android.feature.base.compose.TileButton
import au.com.zenroto.android.feature.base.compose.iconTint
import au.com.zenroto.android.feature.base.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.more.screen.MoreContract.UiEvent
import au.com.zenroto.android.view.compose.APTextStyle
import au.com.zenroto.android.view.compose.TextWithStyle
import au.com.zenroto.android.view.compose.primaryColor
import au.com.zenroto.android.view.compose.secondaryColor

@Suppress("CyclomaticComplexMethod", "LongMethod")
@Composable
fun MoreScreen(moreContract: MoreContract) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and each
    // new state it delivers recomposes the whole screen.
    val state by moreContract.state().collectAsStateWithLifecycle()
    // The cast requires every emitted state to be a MoreContract.State; a value of any other type
    // throws ClassCastException during composition.
    val currentState = state as MoreContract.State
    // This one lambda is passed to every section, so all clicks on the screen go through
    // moreContract.dispatch.
    val dispatch: (BaseUiEvent) -> Unit = { moreContract.dispatch(it) }

    // BaseContent gets the same dispatch as the sections, so any event it raises reaches the
    // contract by the same path.
    BaseContent(dispatch)

    // The padding is applied before verticalScroll, so the 8dp side margins stay outside the
    // scrolling content and do not scroll with it.
    Column(
        modifier =
            Modifier
                .padding(start = 8.dp, end = 8.dp)
                .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.Start,
    ) {
        // Both tiles use weight(1f) and split the row width equally, and their inner 4dp paddings
        // add up to an 8dp gap between them.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp, start = 4.dp, end = 4.dp, bottom = 12.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceEvenly,
        ) {
            TileButton(
                modifier = Modifier
                    .padding(end = 4.dp)
                    .weight(1f),
                title = stringResource(R.string.more_pay_a_bill_link),
                icon = R.drawable.ic_pay_a_bill,
                onClick = { dispatch(UiEvent.OnPayBillClick) },
            )
            TileButton(
                modifier = Modifier
                    .padding(start = 4.dp)
                    .weight(1f),
                title = stringResource(R.string.more_find_postcode_link),
                icon = R.drawable.ic_find,
                onClick = { dispatch(UiEvent.OnPostCodeClick) },
            )
        }
        // The promotion card is drawn only when promotionItemData is non-null, and
        // showPromoItemIndicator is passed through as the card's enabled flag.
        currentState.promotionItemData?.let {
            PromotionItemSection(it, currentState.showPromoItemIndicator, dispatch)
        }
        AddCollectionPointSection(dispatch, currentState.isUserLoggedIn)
        PopularLinksSection(dispatch)
        WebsiteSection(dispatch)
        // showOnlineEnquires does not hide the whole section; HelpInfoSection uses it only as the
        // visible flag of the online enquiries row.
        HelpInfoSection(enabled = currentState.showOnlineEnquires, dispatch = dispatch)
        Spacer(modifier = Modifier.padding(top = 32.dp, bottom = 16.dp))
        // darkModeSelection is used as an index into the dark mode choice array, so it must be a
        // valid position in that array.
        DarkModelSelector(currentState.darkModeSelection, dispatch)
        // The debug heading and its customer setup row are composed only when the state reports a
        // debug build.
        if (currentState.isDebug) {
            Spacer(modifier = Modifier.padding(top = 8.dp, bottom = 16.dp))
            DebugSection(dispatch)
        }
        // Within the Column's scope, align(CenterHorizontally) overrides the Column's Start
        // alignment for this text alone.
        BuildVersion(currentState.buildVersion, Modifier.align(Alignment.CenterHorizontally))
    }
}

/**
 * A null heading skips the header text, which is how DarkModelSelector draws a card with no title
 * above it.
 */
@Composable
fun MoreSectionView(
    heading: String? = null,
    items: List<MoreSectionItem>,
) {
    heading?.let {
        TextWithStyle(
            modifier = Modifier.padding(start = 24.dp, top = 32.dp, end = 24.dp, bottom = 16.dp),
            style = APTextStyle.Header,
            text = it.uppercase(),
            color = secondaryColor(),
        )
    }
    Card(
        modifier =
            Modifier
                .padding(bottom = 2.dp)
                .fillMaxWidth(),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
    ) {
        Column(verticalArrangement = Arrangement.Top) {
            // A divider follows each visible row whose index is below items.lastIndex, counted
            // over the full list including hidden rows; with five items, indices 0 to 3 get a
            // divider and index 4 does not.
            items.forEachIndexed { index, it ->
                if (it.visible) {
                    // The row's test tag is its title text, so UI tests find rows by the same
                    // string the user sees.
                    NavigationItem(
                        modifier = Modifier
                            .padding(end = 16.dp)
                            .testTag(it.title),
                        title = it.title,
                        subText = it.subText,
                        icon = { InfoIcon(icon = it.icon) },
                        endIcon = {
                            InfoIcon(
                                modifier = Modifier.padding(end = 16.dp),
                                icon = it.endIcon,
                                color = iconTint(),
                            )
                        },
                        onClick = { it.onClick() },
                    )
                    if (index < items.lastIndex) {
                        NavigationDivider()
                    }
                }
            }
        }
    }
}

@Composable
fun PromotionItemSection(
    promotionItemData: MoreContract.PromotionItemData,
    showIndicator: Boolean,
    dispatch: (BaseUiEvent) -> Unit,
) {
    Card(
        modifier =
            Modifier
                .padding(top = 24.dp, bottom = 2.dp)
                .fillMaxWidth(),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
    ) {
        // The tap dispatches OnPromotionLinkClick only when promotionLinkTitle is non-null, and
        // otherwise does nothing; an image load failure is reported separately as
        // OnPromotionImageLoadError.
        PromotionNavigationItem(
            title = promotionItemData.title,
            description = promotionItemData.description,
            imageUrl = promotionItemData.imageUrl,
            enabled = showIndicator,
            onClick = {
                promotionItemData.promotionLinkTitle?.let { link -> dispatch(UiEvent.OnPromotionLinkClick(link)) }
            },
            onImageLoadError = { dispatch(UiEvent.OnPromotionImageLoadError) },
        )
    }
}

@Composable
fun AddCollectionPointSection(
    dispatch: (BaseUiEvent) -> Unit,
    isUserLoggedIn: Boolean,
) {
    val addParcelLockerTitle = stringResource(R.string.more_add_parcel_locker_link)
    val addParcelCollectTitle = stringResource(R.string.more_add_parcel_collect_link)
    val addParcelCollectSubText = stringResource(R.string.more_add_parcel_collect_subtitle)
    // The click lambdas capture isUserLoggedIn at composition time; when the login state changes,
    // recomposition rebuilds them with the new value.
    val items =
        listOf(
            MoreSectionItem(
                title = addParcelLockerTitle,
                icon = R.drawable.ic_parcel_locker,
                onClick = { dispatch(UiEvent.StartAddParcelLocker(isUserLoggedIn)) },
            ),
            MoreSectionItem(
                title = addParcelCollectTitle,
                subText = addParcelCollectSubText,
                icon = R.drawable.ic_parcel_collect,
                onClick = { dispatch(UiEvent.StartAddParcelCollect(isUserLoggedIn)) },
            ),
        )
    val heading = stringResource(R.string.more_address_book)
    MoreSectionView(heading, items)
}

@Composable
fun PopularLinksSection(dispatch: (BaseUiEvent) -> Unit) {
    // Rows given ic_new_window as endIcon show it at the trailing edge; the verify document row
    // passes no endIcon and so uses MoreSectionItem's default.
    val items =
        listOf(
            MoreSectionItem(
                title = stringResource(R.string.more_postagecalculator_link),
                endIcon = R.drawable.ic_new_window,
                onClick = { dispatch(UiEvent.OnPostageCalculatorClick) },
                icon = R.drawable.ic_calculator,
            ),
            MoreSectionItem(
                title = stringResource(R.string.more_mailredirect_link),
                endIcon = R.drawable.ic_new_window,
                onClick = { dispatch(UiEvent.OnMailRedirectionClick) },
                icon = R.drawable.ic_hold_mail,
            ),
            MoreSectionItem(
                title = stringResource(R.string.more_pobox_link),
                endIcon = R.drawable.ic_new_window,
                onClick = { dispatch(UiEvent.OnPoBoxClick) },
                icon = R.drawable.ic_po_box,
            ),
            MoreSectionItem(
                title = stringResource(R.string.more_verify_document_link),
                onClick = { dispatch(UiEvent.OnVerifyDocumentClick) },
                icon = R.drawable.ic_verify_document,
            ),
        )
    MoreSectionView(stringResource(R.string.more_popular_links_section), items)
}

@Composable
fun WebsiteSection(dispatch: (BaseUiEvent) -> Unit) {
    val items =
        listOf(
            MoreSectionItem(
                title = stringResource(R.string.more_personal_link),
                endIcon = R.drawable.ic_new_window,
                onClick = { dispatch(UiEvent.OnPersonalLinkClick) },
                icon = R.drawable.ic_account,
            ),
            MoreSectionItem(
                title = stringResource(R.string.more_business_link),
                endIcon = R.drawable.ic_new_window,
                onClick = { dispatch(UiEvent.OnBusinessLinkClick) },
                icon = R.drawable.ic_business,
            ),
            MoreSectionItem(
                title = stringResource(R.string.more_shop_link),
                endIcon = R.drawable.ic_new_window,
                onClick = { dispatch(UiEvent.OnShopLinkClick) },
                icon = R.drawable.ic_shop,
            ),
        )
    MoreSectionView(stringResource(R.string.more_websites_apps_section), items)
}

@Composable
fun HelpInfoSection(
    enabled: Boolean,
    dispatch: (BaseUiEvent) -> Unit,
) {
    // Only the online enquiries row depends on the enabled flag; when it is hidden it still counts
    // in the index used for dividers in MoreSectionView.
    val items =
        listOf(
            MoreSectionItem(
                title = stringResource(R.string.more_scam_alert_link),
                endIcon = R.drawable.ic_new_window,
                onClick = { dispatch(UiEvent.OnScamAlertClick) },
                icon = R.drawable.ic_exclamation,
            ),
            MoreSectionItem(
                title = stringResource(R.string.more_help_support_link),
                endIcon = R.drawable.ic_new_window,
                onClick = { dispatch(UiEvent.OnHelpSupportClick) },
                icon = R.drawable.ic_question,
            ),
            MoreSectionItem(
                title = stringResource(R.string.more_online_enquiries_link),
                endIcon = R.drawable.ic_new_window,
                onClick = { dispatch(UiEvent.OnSupportEnquiriesClick) },
                icon = R.drawable.ic_support,
                visible = enabled,
            ),
            MoreSectionItem(
                title = stringResource(R.string.more_appfeedback_link),
                onClick = { dispatch(UiEvent.OnAppFeedbackClick) },
                icon = R.drawable.ic_write,
            ),
            MoreSectionItem(
                title = stringResource(R.string.more_information_link),
                onClick = { dispatch(UiEvent.OnHelpInfoClick) },
                icon = R.drawable.ic_info,
            ),
        )
    MoreSectionView(stringResource(R.string.more_help_info_section), items)
}

@Composable
fun DarkModelSelector(
    darkModeSelection: Int,
    dispatch: (BaseUiEvent) -> Unit,
) {
    // An index outside the array makes the lookup throw ArrayIndexOutOfBoundsException; with
    // selection 1, for example, the subtext becomes the array's second entry.
    val darkMode = stringArrayResource(R.array.choice_dark_mode)[darkModeSelection]
    val title = stringResource(R.string.dark_mode)
    // The current selection is sent along with OnDarkModeClick, so whatever handles the event
    // receives the choice as it stands.
    MoreSectionView(
        items =
            listOf(
                MoreSectionItem(
                    title = title,
                    icon = R.drawable.ic_dark_mode,
                    subText = darkMode,
                    onClick = { dispatch(UiEvent.OnDarkModeClick(darkModeSelection)) },
                ),
            ),
    )
}

/**
 * DebugSection repeats MoreSectionView's header style and card layout but draws a single
 * NavigationItem with no icons, subtext or divider.
 */
@Composable
fun DebugSection(dispatch: (BaseUiEvent) -> Unit) {
    TextWithStyle(
        modifier = Modifier.padding(start = 24.dp, top = 32.dp, end = 24.dp, bottom = 16.dp),
        style = APTextStyle.Header,
        text = stringResource(R.string.debug).uppercase(),
        color = secondaryColor(),
    )
    Card(
        modifier =
            Modifier
                .padding(bottom = 2.dp)
                .fillMaxWidth(),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
    ) {
        NavigationItem(
            title = stringResource(R.string.debug_customer_setup),
            onClick = { dispatch(UiEvent.OnSolriRia) },
        )
    }
}

@Composable
fun BuildVersion(
    text: String,
    modifier: Modifier,
) {
    // The caller's modifier comes first and the 16dp padding is added to it, so an alignment set
    // by MoreScreen is kept.
    TextWithStyle(
        modifier = modifier.padding(all = 16.dp),
        style = APTextStyle.Body,
        text = text,
        color = primaryColor(),
    )
}
