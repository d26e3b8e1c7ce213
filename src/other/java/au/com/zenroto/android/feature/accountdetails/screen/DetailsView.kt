/*
 * Renders the account details screen's personal and contact sections as titled cards of label and
 * value rows. ContactDetails and PersonalDetails each build an ordered list of localized label to
 * nullable value pairs from a ConsumerDetails and pass it to DetailsBlock. DetailsBlock draws a
 * capitalized heading above a card holding one NavigationItemView per pair, with ItemSeparator
 * dividers between rows and each value passed through valueOrDash.
 */
package au.com.zenroto.android.feature.accountdetails.screen

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.unit.dp
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.accountdetails.model.ConsumerDetails
import au.com.zenroto.android.feature.base.compose.iconColor
import au.com.zenroto.android.feature.base.compose.NavigationItemView
import au.com.zenroto.android.view.compose.APTextStyle
import au.com.zenroto.android.view.compose.TextWithStyle
import au.com.zenroto.android.view.compose.secondaryColor

@Composable
internal fun ContactDetails(consumerDetails: ConsumerDetails) {

    // The list order fixes the row order on screen. A null verifiedMobile or landline gives a null
    // value instead of dropping the row, so all five rows are always shown.
    val contactItems = listOf(
        stringResource(R.string.glam_email) to consumerDetails.verifiedEmails,
        stringResource(R.string.glam_residential_address) to consumerDetails.formattedResidentialAddress,
        stringResource(R.string.glam_postal_address) to consumerDetails.formattedPostalAddress,
        stringResource(R.string.glam_primary_mobile) to consumerDetails.verifiedMobile?.phone,
        stringResource(R.string.glam_landline) to consumerDetails.landline?.phone
    )

    DetailsBlock(
        title = stringResource(id = R.string.glam_contact_details_header),
        items = contactItems
    )
}

@Composable
internal fun DetailsBlock(
    title: String,
    items: List<Pair<String, String?>>
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // The heading semantics and focusable modifier let accessibility services reach the title
        // as a heading. Capitalization uses the first entry of the current locale list, so
        // "contact details" becomes "Contact details".
        TextWithStyle(
            style = APTextStyle.Header,
            modifier = Modifier.padding(
                start = 16.dp,
                top = 32.dp,
                end = 16.dp,
                bottom = 16.dp
            )
                .semantics { heading() }
                .focusable(),
            text = title.capitalize(LocaleList.current.get(0)),
            color = secondaryColor()
        )
        Card(
            modifier = Modifier.fillMaxWidth(),
            elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
        ) {
            Column {
                // Each row's test tag is its localized label, so tags change with the language,
                // and two rows with the same label would share a tag.
                items.forEachIndexed { i, (key, value) ->
                    NavigationItemView(
                        modifier = Modifier
                            .testTag(key),
                        headline = key,
                        caption = valueOrDash(value)
                    )
                    // Separators go only between rows. With five items lastIndex is 4, so dividers
                    // follow indices 0 to 3, giving four dividers and none after the last row.
                    if (i < items.lastIndex) {
                        ItemSeparator()
                    }
                }
            }
        }
    }
}

@Composable
internal fun PersonalDetails(consumerDetails: ConsumerDetails) {

    // The given name row reads legalFirstName, while the preferred name row reads firstName.
    val personalItems = listOf(
        stringResource(R.string.glam_given_name) to consumerDetails.legalFirstName,
        stringResource(R.string.glam_surname) to consumerDetails.lastName,
        stringResource(R.string.glam_preferred_name) to consumerDetails.firstName,
        stringResource(R.string.glam_date_of_birth) to consumerDetails.formattedDobDate
    )

    DetailsBlock(
        title = stringResource(id = R.string.glam_personal_details_header),
        items = personalItems
    )
}

@Composable
internal fun ItemSeparator() {
    // The divider is inset 20dp from the start edge and runs to the end edge.
    Divider(
        modifier = Modifier.padding(start = 20.dp),
        thickness = 1.dp,
        color = iconColor()
    )
}
