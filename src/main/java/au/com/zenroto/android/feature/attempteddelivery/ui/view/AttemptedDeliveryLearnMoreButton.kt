/*
 * Renders the attempted-delivery learn-more link as a textButton with the localized label,
 * underlined button text style and 8 dp bottom padding, passing isLink = true and forwarding each
 * tap to the caller's onClick.
 */
package au.com.zenroto.android.feature.attempteddelivery.ui.view

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import au.com.zenroto.android.feature.base.ui.compose.style.APTextStyle
import au.com.zenroto.android.feature.base.ui.compose.textButton

@Composable
fun AttemptedDeliveryLearnMoreButton(onClick: () -> Unit) = textButton(
        modifier = Modifier.padding(bottom = 8.dp),
        text = stringResource(R.string.attempted_delivery_learn_more),
        style = APTextStyle.Button.textStyle.copy(textDecoration = TextDecoration.Underline),
        isLink = true,
        onClick = onClick
)
