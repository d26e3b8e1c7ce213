/*
 * Builds the account details sections as cards. Each extension on ConsumerDetails picks fields,
 * pairs them with localized labels and hands the list to DetailsView. DetailsView draws an
 * uppercase heading above one card of rows separated by dividers. Values may be null, and each one
 * passes through displayValue before it is shown.
 */
package au.com.zenroto.android.feature.accountdetails.ui.view

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.accountdetails.model.ConsumerDetails
import au.com.zenroto.android.feature.accountdetails.ui.screen.displayValue
import au.com.zenroto.android.feature.base.ui.compose.NavigationItem
import au.com.zenroto.android.feature.base.ui.compose.style.APText
import au.com.zenroto.android.feature.base.ui.compose.style.APTextStyle
import au.com.zenroto.android.feature.base.ui.compose.style.defaultTextColor
import au.com.zenroto.android.feature.base.ui.compose.style.dividerColor
import java.util.Locale

/**
 * Contact section with five rows in fixed order. The mobile and landline rows show their phone, or
 * null when that object is absent.
 */
@Composable
fun ConsumerDetails.contactDetails() {
    DetailsView(
        title = stringResource(R.string.glam_contact_details),
        details = listOf(
            Pair(stringResource(R.string.glam_details), verifiedEmails),
            Pair(stringResource(R.string.glam_residential_address), formattedResidentialAddress),
            Pair(stringResource(R.string.glam_mailing_address), formattedPostalAddress),
            Pair(stringResource(R.string.glam_primary_mobile), verifiedMobile?.phone),
            Pair(stringResource(R.string.glam_landline), landline?.phone)
        )
    )
}

/**
 * The divider drawn between two rows of a details card.
 */
@Composable
fun detailsDivider() {
    Divider(thickness = 1.dp, color = dividerColor())
}

@Composable
fun DetailsView(title: String, details: List<Pair<String, String?>>) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Platform locale of the current Compose configuration, so the title is uppercased by its
        // language and country rules.
        val currentLocale = androidx.compose.ui.text.intl.Locale.current.platformLocale
        // The title is marked as a semantic heading and made focusable so accessibility services
        // can reach it.
        APText(
            style = APTextStyle.Header,
            modifier = Modifier
                .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 16.dp)
                .semantics { heading() }
                .focusable(),
            text = title.uppercase(Locale(currentLocale.language, currentLocale.country)),
            color = defaultTextColor()
        )
        Card(modifier = Modifier.fillMaxWidth()) {
            Column {
                // Each row is tagged with its label for tests, so two rows with the same label
                // share a tag. Rows have no click action or side content.
                details.forEachIndexed { index, (label, value) ->
                    NavigationItem(
                        modifier = Modifier.testTag(label),
                        text = label,
                        subtitle = displayValue(value),
                        leadingContent = null,
                        trailingContent = null,
                        onClick = null
                    )
                    // No divider after the last row
                    if (index < details.lastIndex) {
                        // Dividers go only between rows. Three rows give indexes 0 and 1 a
                        // divider, so two in all. An empty list gives a heading over an empty
                        // card.
                        detailsDivider()
                    }
                }
            }
        }
    }
}

/**
 * Legal section with four rows. The legal first name comes from legalFirstName, while the
 * preferred first name comes from firstName.
 */
@Composable
fun ConsumerDetails.personalDetails() {
    DetailsView(
        title = stringResource(R.string.glam_legal_details),
        details = listOf(
            Pair(stringResource(R.string.glam_first_name_legal), legalFirstName),
            Pair(stringResource(R.string.glam_surname), lastName),
            Pair(stringResource(R.string.glam_preferred_first_name), firstName),
            Pair(stringResource(R.string.glam_date_of_birth), formattedDobDate)
        )
    )
}
