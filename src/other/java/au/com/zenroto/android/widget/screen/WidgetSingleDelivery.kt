/*
 * Renders one consignment as a Glance widget view: a header, the consignment's display name and a
 * footer with either awaiting-collection text or an estimated delivery date. isAwaitingCollection
 * is checked in both composables to pick the background colour, the text colours and the footer
 * wording. ConsignmentTimeWindowHelper picks the header title. Tapping the name and footer area
 * starts MenuActivity with the consignment id.
 */
package au.com.zenroto.android.widget.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.LocalContext
import androidx.glance.action.ActionParameters
import androidx.glance.action.actionParametersOf
import androidx.glance.action.actionStartActivity
import androidx.glance.action.clickable
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import androidx.glance.text.FontFamily
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.track.helper.ConsignmentTimeWindowHelper
import au.com.zenroto.android.feature.track.helper.EstimatedDeliveryDateHelper
import au.com.zenroto.android.feature.track.model.domain.Consignment
import au.com.zenroto.android.widget.style.textStyle12Regular
import au.com.zenroto.android.widget.style.textStyle16Medium

/**
 * Composable for Single delivery info
 */
@Composable
fun WidgetSingleDelivery(size: DpSize, consignment: Consignment) {
    Column (
        modifier = GlanceModifier
            .fillMaxSize()
            .background(if(isAwaitingCollection(consignment))GlanceTheme.colors.a else GlanceTheme.colors.q),
    ) {
        // The header reads "coming today" when the time-window helper says the consignment arrives
        // today, otherwise "next delivery"; both strings come from resources.
        val header = if (ConsignmentTimeWindowHelper.isComingToday(consignment))
            LocalContext.current.getString(R.string.header_coming_today)
        else LocalContext.current.getString(R.string.header_next_delivery)
        // The header gets the widget size, the chosen title and the same awaiting-collection flag
        // used for this column's background.
        WidgetHeader(size, header, isAwaitingCollection(consignment))
        // Only this inner column, holding the name and the footer, is clickable, so the header
        // does not take taps; the id is sent as a string under the key "id".
        Column(
            modifier = GlanceModifier
                .clickable(actionStartActivity<MenuActivity>(parameters = actionParametersOf(
                    ActionParameters.Key<String>("id") to consignment.id.toString())
                )),
        ) {
            Text(
                text = consignment.getDisplayName(),
                modifier = GlanceModifier
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
                style = textStyle16Medium.copy(
                    color = if (isAwaitingCollection(consignment)) GlanceTheme.colors.o else GlanceTheme.colors.r,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    fontFamily = FontFamily.b
                )
            )
            Footer(consignment)
        }
    }
}

@Composable
fun Footer(consignment: Consignment) {
    Box(
        modifier = GlanceModifier.fillMaxSize(),
        contentAlignment = Alignment.f,
    ) {
        // The awaiting-collection text is a fixed English literal, while the delivery branch uses
        // string resources.
        val text: String = if (isAwaitingCollection(consignment)) {
            "Awaiting collection"
        } else {
            val context = LocalContext.current
            // Builds two lines: the localized estimated-delivery label, a newline, then the
            // helper's text; if estimatedDeliveryDateRange is null, both from and to reach the
            // helper as null.
            context.getString(R.string.estimated_delivery).plus(
                "\n",
            ).plus(EstimatedDeliveryDateHelper(context).getEDDDisplayText(
                consignment.estimatedDeliveryDateRange?.fromDate,
                consignment.estimatedDeliveryDateRange?.toDate,
                consignment.deliveredByDateISO
            ))
        }

        Text(
            text = text,
            modifier = GlanceModifier.padding(16.dp),
            style = textStyle12Regular.copy(
                color = if (isAwaitingCollection(consignment)) GlanceTheme.colors.o else GlanceTheme.colors.r,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start,
            )
        )
    }
}

/**
 * The match ignores case, so "AWAITING COLLECTION" counts, while any other text, even with an
 * extra space, gives false.
 */
@Composable
fun isAwaitingCollection(consignment: Consignment):Boolean{
    return consignment.milestoneStatus.equals(
        "Awaiting collection",
        ignoreCase = true
    )
}
