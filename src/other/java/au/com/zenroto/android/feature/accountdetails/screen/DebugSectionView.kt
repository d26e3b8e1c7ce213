/*
 * Renders the debug section of the account details screen as a capitalized header above a card
 * with one navigation row per debug item. Each row's label comes from its item's title string
 * resource, and a tap on any row sends null through dispatch.
 */
package au.com.zenroto.android.feature.accountdetails.screen

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.unit.dp
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.accountdetails.AccountDetailsContract
import au.com.zenroto.android.feature.base.compose.navigationItemView
import au.com.zenroto.android.view.compose.APTextStyle
import au.com.zenroto.android.view.compose.TextWithStyle
import au.com.zenroto.android.view.compose.secondaryColor

/**
 * If data is empty, only the header and an empty card show.
 */
@Composable
fun DebugSection(data: List<AccountDetailsContract.DebugBlockItem>, dispatch: (Any?) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // The title is capitalized using the first of the current locales, and the heading and
        // focusable modifiers let accessibility services reach and announce it.
        TextWithStyle(
            text = stringResource(R.string.debug_title)
                .capitalize(LocaleList.current[0]),
            textStyle = APTextStyle.Header,
            color = secondaryColor(),
            modifier = Modifier
                .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 16.dp)
                .semantics { heading() }
                .focusable(true)
        )
        Card(
            modifier = Modifier
                .fillMaxWidth(),
            elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
        ) {
            Column {
                // item.title is passed to stringResource as a resource id, so it must name an
                // existing string.
                data.forEach { item ->
                    navigationItemView(
                        text = stringResource(item.title),
                        onActionClick = { dispatch(null) }
                    )
                }
            }
        }
    }
}
