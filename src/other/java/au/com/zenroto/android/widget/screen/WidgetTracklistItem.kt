/*
 * Draws one consignment in the widget list, with its display name on the left and its status on
 * the right, coloured by milestoneColour. Tapping the row starts MainActivity with the consignment
 * id, as a string, under the key "id". A status that contains "It's on its way" is replaced by
 * estimated-delivery text, and the phrase itself is the fallback when the helper returns nothing.
 * separator() is placed in the same Box as the row's Column.
 */
package au.com.zenroto.android.widget.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.LocalContext
import androidx.glance.action.ActionParameters
import androidx.glance.action.actionParametersOf
import androidx.glance.action.actionStartActivity
import androidx.glance.action.clickable
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.defaultWeight
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.unit.FixedColorProvider

import au.com.zenroto.android.feature.track.helper.EstimatedDeliveryDateHelper
import au.com.zenroto.android.feature.track.model.domain.Consignment
import au.com.zenroto.android.widget.style.textStyle12Medium

@Composable
fun renderItem(
    consignment: Consignment
) {
    Box {
        Column {
            // The receiving activity must read the parameter under the same "id" key. A numeric id
            // of 42 arrives as the string "42".
            Row(
                modifier = GlanceModifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp)
                    .clickable(actionStartActivity<MainActivity>(
                        parameters = actionParametersOf(ActionParameters.Key<String>("id") to consignment.id.toString())
                    ))
            ) {
                // Both texts use defaultWeight, so the name and the status split the row width
                // equally.
                Text(
                    text = consignment.getDisplayName(),
                    modifier = GlanceModifier.defaultWeight(),
                    style = textStyle12Medium.copy(
                        color = GlanceTheme.colors.secondary,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start
                    )
                )
                // The match ignores case and only checks containment, so a status such as "IT'S ON
                // ITS WAY soon" also takes the estimated-delivery branch.
                val displayText = if (consignment.milestoneStatus.contains(
                        "It's on its way",
                        ignoreCase = true
                    )
                ) {
                    // A new helper is created with the Glance context each time this branch is
                    // drawn.
                    val eddHelper = EstimatedDeliveryDateHelper(LocalContext.current)
                    // If estimatedDeliveryDateRange is null, both the from and to arguments are
                    // null. In that case only deliveredByDateISO can produce any text.
                    eddHelper.getEDDDisplayText(
                        consignment.estimatedDeliveryDateRange?.fromDate,
                        consignment.estimatedDeliveryDateRange?.toDate,
                        consignment.deliveredByDateISO
                    ).ifEmpty {
                        "It's on its way"
                    }
                } else {
                    // Any other milestone status is shown exactly as it is.
                    consignment.milestoneStatus
                }
                Text(
                    text = displayText,
                    modifier = GlanceModifier.defaultWeight(),
                    style = textStyle12Medium.copy(
                        color = FixedColorProvider(Color(consignment.milestoneColour)),
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.End
                    )
                )
            }
        }

        separator()
    }
}
