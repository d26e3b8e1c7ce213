/*
 * Chooses which widget screen to draw from the sign-in state and the current widget size, and
 * supplies the name line shown for a consignment. widgetScreen maps LocalSize.current onto one of
 * the APWidget size constants, so the screens it calls can compare sizes by equality.
 */
package au.com.zenroto.android.feature.widget.ui.screen

import androidx.compose.runtime.Composable
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.track.model.Consignment
import au.com.zenroto.android.feature.widget.ui.APWidget

@Composable
fun widgetScreen(state: WidgetUiContract.State, dispatch: (BaseUiEvent) -> Unit) {
  val widgetSize = LocalSize.current
  // Sizes that match none of the known layouts fall back to the large wide one.
  val currentSize = when {
    widgetSize == APWidget.SIZE_SMALL_WIDE -> APWidget.SIZE_SMALL_WIDE
    widgetSize == APWidget.SIZE_MEDIUM_WIDE -> APWidget.SIZE_MEDIUM_WIDE
    widgetSize == APWidget.SIZE_LARGE_WIDE -> APWidget.SIZE_LARGE_WIDE
    widgetSize == APWidget.SIZE_SMALL_TALL -> APWidget.SIZE_SMALL_TALL
    widgetSize == APWidget.SIZE_MEDIUM_TALL -> APWidget.SIZE_MEDIUM_TALL
    widgetSize == APWidget.SIZE_LARGE_TALL -> APWidget.SIZE_LARGE_TALL
    widgetSize == APWidget.SIZE_LARGE_EXTRA_TALL -> APWidget.SIZE_LARGE_EXTRA_TALL
    else -> APWidget.SIZE_LARGE_WIDE
  }

  // Signed-out users always get the login screen whatever the size or consignments; signed-in
  // users get the single-delivery view only on small wide.
  if (state.isLoggedIn) {
    if (currentSize == APWidget.SIZE_SMALL_WIDE && state.consignments.isNotEmpty()) {
      // Small wide shows only the first consignment. first() throws NoSuchElementException on an
      // empty list, so with no consignments the list is shown instead.
      val consignment: Consignment =
        state.consignments.first()
      WidgetSingleDelivery(
        currentSize, consignment
      )
    } else {
      WidgetTrackList(state = state, currentSize, dispatch)
    }
  } else {
    widgetLogin(currentSize, dispatch)
  }
}

@Composable
fun displayName(consignment: Consignment): String {
  var name = consignment.nickname
  if (name.isNullOrEmpty()) {
    val sentBy = consignment.sender?.let {
      LocalContext.current.getString(
        R.string.unread_notification_sent_by,
        it
      )
    }
    name = if (sentBy == null) {
      LocalContext.current.getString(R.string.unknown_sender)
    } else {
      sentBy
    }
  }
  return name
}
