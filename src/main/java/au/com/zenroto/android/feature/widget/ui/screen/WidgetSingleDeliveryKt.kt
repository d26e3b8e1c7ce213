/*
 * Draws the small wide widget's single-delivery card and decides when a consignment counts as
 * awaiting collection. WidgetSingleDelivery reuses loginMessage as the header, followed by a
 * tappable block with the consignment's display name and deliveryStatus. isAwaitingCollection
 * drives each colour choice on the card. When it is true, the card gets a primary background, a
 * white logo and onError text; otherwise it gets the theme background and onBackground.
 */
package au.com.zenroto.android.feature.widget.ui.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.LocalContext
import androidx.glance.action.ActionModifier
import androidx.glance.action.ActionParameters
import androidx.glance.action.StartActivityClassAction
import androidx.glance.action.actionParametersOf
import au.com.zenroto.android.feature.track.ui.TrackActivity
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
import au.com.zenroto.android.feature.track.model.Consignment
import au.com.zenroto.android.feature.track.ui.helper.ConsignmentTimeWindowHelper
import au.com.zenroto.android.feature.track.ui.helper.EstimatedDeliveryDateHelper
import au.com.zenroto.android.feature.widget.ui.style.smallBodyStyle
import au.com.zenroto.android.feature.widget.ui.style.subtitleStyle

@Composable
fun deliveryStatus(consignment: Consignment) {
  Box(
    modifier = GlanceModifier.fillMaxSize(),
    contentAlignment = Alignment.Center
  ) {
    // The awaiting-collection text replaces the estimated delivery entirely; otherwise the prefix
    // string and the helper's date text are joined on two lines.
    val message: String = if (consignment.isAwaitingCollection()) {
      "Awaiting collection".replaceFirstChar { it.titlecase() }
    } else {
      val prefix: String = LocalContext.current.getString(R.string.dashboard_estimated_delivery)
      // The helper is built from the current context on each composition. Both range ends are
      // null-safe reads, so a consignment with no estimatedDeliveryDateRange passes two nulls plus
      // deliveredByDateISO.
      val estimatedDeliveryDateHelper = EstimatedDeliveryDateHelper(LocalContext.current)
      val edd = estimatedDeliveryDateHelper.getEDDDisplayText(
        consignment.estimatedDeliveryDateRange?.fromDate,
        consignment.estimatedDeliveryDateRange?.toDate,
        consignment.deliveredByDateISO
      )
      "$prefix\n$edd"
    }
    Text(
      text = message,
      style = smallBodyStyle.copy(
        color =
        if (consignment.isAwaitingCollection()) {
          GlanceTheme.colors.onError
        } else GlanceTheme.colors.onBackground,
        fontWeight = FontWeight.Normal,
        textAlign = TextAlign.Start
      ),
      modifier = GlanceModifier.padding(16.dp)
    )
  }
}

// Shown for the SIZE_SMALL_WIDE layout: the first consignment with its delivery status.
@Composable
fun WidgetSingleDelivery(size: DpSize, consignment: Consignment) {
  Column(
    modifier = GlanceModifier.fillMaxSize().background(if (consignment.isAwaitingCollection()) GlanceTheme.colors.primary else GlanceTheme.colors.background)
  ) {
    // Only two titles exist: any consignment for which ConsignmentTimeWindowHelper.isComingToday
    // returns false gets the tomorrow title.
    val header =
      if (ConsignmentTimeWindowHelper.isComingToday(consignment)) LocalContext.current.getString(R.string.app_widget_single_item_title_today)
      else LocalContext.current.getString(R.string.app_widget_single_item_title_tomorrow)
    // The tint flag matches the primary background chosen above when the consignment is awaiting
    // collection.
    loginMessage(size, header, consignment.isAwaitingCollection())
    // Only this inner column carries the click, so tapping the name or status opens TrackActivity,
    // while the header row does not. The id passes through a string template, so it arrives under
    // the key "id" as a String whatever the type of consignment.id.
    Column(
      modifier = GlanceModifier.then(
        ActionModifier(
          StartActivityClassAction(
            activityClass = TrackActivity::class.java,
            activityOptions = null,
            parameters = actionParametersOf(
              ActionParameters.Key<String>("id") to "${consignment.id}"
            )
          )
        )
      )
    ) {
      Text(
        text = displayName(consignment),
        style = subtitleStyle.copy(
          color =
          if (consignment.isAwaitingCollection()) {
            GlanceTheme.colors.onError
          } else {
            GlanceTheme.colors.onBackground
          },
          fontWeight = FontWeight.Normal,
          textAlign = TextAlign.Start,
          fontFamily = FontFamily.Serif
        ),
        modifier = GlanceModifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp)
      )
      deliveryStatus(consignment)
    }
  }

}

@Composable
fun Consignment.isAwaitingCollection(): Boolean {
  // The match is a case-insensitive substring check, so any milestone status containing the phrase
  // counts. With ignoreCase set, the capitalisation has no effect on the result.
  return this.milestoneStatus.orEmpty().contains("Awaiting collection".replaceFirstChar { it.titlecase() }, ignoreCase = true)
}
