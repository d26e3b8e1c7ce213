/*
 * Draws a terms-and-conditions consent block. It shows an animated error message only while
 * showError is true, then a labeled checkbox, then one indented link row and divider for each
 * terms entry. The caller owns all state: isChecked and showError come in as parameters, and
 * checkbox toggles and link taps go back out through the two callbacks.
 */
package au.com.zenroto.android.feature.solriria.termsofuse.ui.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import au.com.zenroto.android.feature.base.ui.compose.ClickableNavigationLink
import au.com.zenroto.android.feature.base.ui.compose.NavigationDivider
import au.com.zenroto.android.feature.base.ui.compose.style.APText
import au.com.zenroto.android.feature.base.ui.compose.style.APTextStyle
import au.com.zenroto.android.feature.base.ui.compose.style.surfaceVariantColor
import au.com.zenroto.android.feature.solriria.termsofuse.ui.screen.TermsAndConditionsUiContract
import au.com.zenroto.android.feature.solriria.ui.view.LabeledCheckbox

@Composable
fun TermsAndConditionsList(
  termsAndConditions: List<TermsAndConditionsUiContract.TermsAndConditions>,
  onCheckedChanged: (isChecked: Boolean) -> Unit,
  onLinkClicked: (link: String) -> Unit,
  isChecked: Boolean,
  showError: Boolean,
) {

  Column(
    modifier = Modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {

    // The wrapper is kept out of focus and marked as a polite live region, so accessibility
    // services announce the error when it appears without moving focus to it.
    AnimatedVisibility(
      modifier = Modifier
        .focusable(false)
        .semantics { liveRegion = LiveRegionMode.Polite },
      visible = showError
    ) {
      APText(
        style = APTextStyle.Body,
        modifier = Modifier
          .testTag("txt_tsncs_error")
          .padding(bottom = 16.dp)
          .fillMaxWidth(),
        text = stringResource(id = R.string.general_terms_error),
        color = surfaceVariantColor()
      )
    }
    // The checkbox keeps no state of its own, so the caller must pass the new value back in
    // through isChecked or the box will not change.
    LabeledCheckbox(
      label = stringResource(id = R.string.general_tsncs),
      onCheckedChanged = onCheckedChanged,
      checked = isChecked,
      testTag = "check_tsncs"
    )

    // With an empty list, only the error text and the checkbox are drawn, with no link rows or
    // dividers.
    if (termsAndConditions.isNotEmpty()) {
      termsAndConditions.forEach { linkClicked ->

        Row {
          // Indents each link by 24 dp relative to the checkbox above.
          Spacer(modifier = Modifier.width(24.dp))
          // A tap sends that entry's link, not its description, to onLinkClicked.
          ClickableNavigationLink(
            linkClicked.description,
            false,
            null,
            null
          ) { onLinkClicked(linkClicked.link) }
        }

        // A divider follows every link, including the last one.
        NavigationDivider()
      }
    }
  }
}
