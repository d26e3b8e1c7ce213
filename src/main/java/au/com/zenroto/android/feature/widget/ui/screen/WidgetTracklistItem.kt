/*
 * Renders one consignment as a tappable row, with its display name on the left, a status in the
 * milestone colour on the right and a divider below. Tapping opens TrackActivity. The status shows
 * estimated-delivery text while the milestone reads "It's on its way", and otherwise shows the
 * milestone text itself.
 */
package au.com.zenroto.android.feature.widget.ui.screen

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
import au.com.zenroto.android.feature.track.ui.TrackActivity
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.text.FontWeight
import androidx.glance.text.TextAlign
import androidx.glance.text.Text
import androidx.glance.unit.FixedColorProvider

import au.com.zenroto.android.feature.track.model.Consignment
import au.com.zenroto.android.feature.track.ui.helper.EstimatedDeliveryDateHelper
import au.com.zenroto.android.feature.widget.ui.style.captionStyle

@Composable
fun ConsignmentItem(consignment: Consignment) {
    Box {
        Column {
            Row(
                modifier = GlanceModifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp)
                    .clickable(
                        actionStartActivity<TrackActivity>(
                            parameters = actionParametersOf(
                                ActionParameters.Key<String>("id") to consignment.id.toString()
                            )
                        )
                    )
            ) {
                // Both texts use defaultWeight, so the name and the status each get half of the
                // row's width.
                Text(
                    text = displayName(consignment),
                    modifier = GlanceModifier.defaultWeight(),
                    style = captionStyle.copy(
                        color = GlanceTheme.colors.onBackground,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start
                    )
                )
                // The match ignores case. A null milestoneStatus never matches, so it falls to the
                // else branch and shows as empty text.
                val displayText = if (consignment.milestoneStatus
                    .equals("It's on its way", ignoreCase = true)
                ) {
                    // Missing date range parts are passed as null. If the helper returns empty
                    // text, the row falls back to the literal "It's on its way".
                    EstimatedDeliveryDateHelper(LocalContext.current).getEDDDisplayText(
                        consignment.estimatedDeliveryDateRange?.fromDate,
                        consignment.estimatedDeliveryDateRange?.toDate,
                        consignment.deliveredByDateISO
                    ).ifEmpty { "It's on its way" }
                } else {
                    consignment.milestoneStatus.orEmpty()
                }
                // A FixedColorProvider keeps this colour the same in light and dark themes, unlike
                // the themed name text.
                val color = Color(consignment.milestoneColour)
                Text(
                    text = displayText,
                    modifier = GlanceModifier.defaultWeight(),
                    style = captionStyle.copy(
                        color = FixedColorProvider(color),
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.End
                    ),
                )
            }
        }
        Divider()
    }
}
