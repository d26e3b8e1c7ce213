/*
 * Builds the debugging part of account details: an uppercase heading above an outlined card with
 * one navigation row per DebugBlockItem, in list order. Each row shows its title resource. When
 * clicked, it passes the item's event to the caller's dispatch, and an item without an event shows
 * but does nothing. An empty list still shows the heading and an empty card.
 */
@file:JvmName("DebugSectionViewKt")

package au.com.zenroto.android.feature.accountdetails.ui.view

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import au.com.zenroto.android.feature.accountdetails.R
import au.com.zenroto.android.feature.accountdetails.ui.screen.AccountDetailsContract
import au.com.zenroto.android.feature.base.ui.compose.NavigationItemWithDefaults
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.style.APText
import au.com.zenroto.android.feature.base.ui.compose.style.APTextStyle
import au.com.zenroto.android.feature.base.ui.compose.style.secondaryTextColor
import java.util.Locale
import androidx.compose.ui.text.intl.Locale as ComposeLocale

@Composable
fun DebugSection(
    data: List<AccountDetailsContract.DebugBlockItem>,
    dispatch: (BaseUiEvent) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The heading gets heading semantics and is made focusable, so accessibility navigation
        // can stop on it as a section start.
        APText(
            style = APTextStyle.Header,
            modifier = Modifier
                .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 16.dp)
                .semantics { heading() }
                .focusable(),
            text = stringResource(R.string.account_debugging).uppercase(
                Locale(ComposeLocale.current.language, ComposeLocale.current.region)
            ),
            color = secondaryTextColor(),
        )

        OutlinedCard(
            modifier = Modifier.fillMaxWidth()
        ) {
            Column {
                // No keys are given, so each entry, duplicates included, becomes its own row.
                data.forEach { debugItem ->
                    DebugSectionItem(
                        item = debugItem,
                        dispatch = dispatch
                    )
                }
            }
        }
    }
}

/**
 * One debug row: the item's title, sending the item's event, if it has one, on a click.
 */
@Composable
fun DebugSectionItem(
    item: AccountDetailsContract.DebugBlockItem,
    dispatch: (BaseUiEvent) -> Unit
) {
    // item.title is a string resource id, resolved here during composition.
    NavigationItemWithDefaults(
        text = stringResource(item.title),
        onClick = { item.event?.let(dispatch) }
    )
}
