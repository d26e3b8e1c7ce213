/*
 * Renders a terms-and-conditions consent block: an error message that animates in and out, a
 * labeled checkbox, and one indented row per terms entry with a divider under each. The caller
 * owns both the checked and the error state. Checkbox changes and link taps go back through
 * callbacks, so the block keeps no state of its own.
 */
package au.com.zenroto.android.feature.solriria.termsofuse.screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.compose.NavigationItemDivider
import au.com.zenroto.android.feature.base.compose.accentColor
import au.com.zenroto.android.feature.base.compose.promotionView
import au.com.zenroto.android.feature.solriria.screen.LabeledCheckbox
import au.com.zenroto.android.view.compose.APTextStyle
import au.com.zenroto.android.view.compose.TextWithStyle

/**
 * The caller sets showError and checked and must update them, since this composable only reads
 * them.
 */
@Composable
fun TermsAndConditions(
    termsAndConditions: List<TermsAndConditionsUiContract.TermsAndConditions>,
    onCheckedChanged: (Boolean) -> Unit,
    onLinkClicked: (url: String) -> Unit,
    checked: Boolean,
    showError: Boolean
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The error text animates in or out whenever showError changes, and it sits above the
        // checkbox.
        AnimatedVisibility(
            visible = showError,
            modifier = Modifier
                .focusable(false)
                .semantics(mergeDescendants = false) {
                    // Marks the error region as disabled for accessibility services, and it is
                    // also kept out of focus. With mergeDescendants false, the text inside keeps
                    // its own semantics.
                    disabled()
                },
            content = {
                TextWithStyle(
                    text = stringResource(id = R.string.registration_terms_and_condition_error),
                    textStyle = APTextStyle.Body,
                    color = accentColor(),
                    modifier = Modifier
                        .testTag("txt_tsncs_error")
                        .padding(bottom = 16.dp)
                        .fillMaxWidth()
                )
            }
        )

        // The box shows the caller's checked value. A toggle only calls onCheckedChanged, so the
        // box stays unchanged until the caller passes a new value.
        LabeledCheckbox(
            label = stringResource(id = R.string.customer_setup_terms_and_condition),
            tag = "check_tsncs",
            checked = checked,
            onCheckedChange = onCheckedChanged
        )

        if (termsAndConditions.isNotEmpty()) {
            // Each entry gets its own row and divider, so three entries give three rows and three
            // dividers, including one after the last.
            termsAndConditions.forEach { termsAndCondition ->
                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                    Spacer(modifier = Modifier.size(24.dp))
                    // A tap on the row's call to action sends that entry's termsLink to
                    // onLinkClicked.
                    promotionView(
                        description = termsAndCondition.termsDescription,
                        price = "",
                        onCtaClick = { onLinkClicked(termsAndCondition.termsLink) }
                    )
                }
                NavigationItemDivider()
            }
        }
    }
}
