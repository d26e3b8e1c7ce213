package au.com.zenroto.android.widget.screen

import androidx.compose.runtime.Composable
import androidx.glance.LocalContext
import androidx.glance.LocalSize

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.track.model.domain.Consignment
import au.com.zenroto.android.widget.APWidget
import au.com.zenroto.android.widget.WidgetUiContract

@Composable
fun WidgetScreen(
    state: WidgetUiContract.State,
    dispatch: (BaseUiEvent) -> Unit
) {
    val size = LocalSize.current
    // Snap the reported size to one of the supported widget sizes, falling back to the large one.
    val sizeVar = when (size) {
        APWidget.smallSize -> APWidget.smallSize
        APWidget.mediumSize -> APWidget.mediumSize
        APWidget.largeSize -> APWidget.largeSize
        APWidget.tallSmallSize -> APWidget.tallSmallSize
        APWidget.tallMediumSize -> APWidget.tallMediumSize
        APWidget.tallLargeSize -> APWidget.tallLargeSize
        APWidget.extraTallSize -> APWidget.extraTallSize
        else -> APWidget.largeSize
    }

    if (state.isLoggedIn) {
        // The small size shows only one delivery, the last consignment. last() throws on an empty
        // list, so the single view is used only when there is at least one consignment.
        if (sizeVar == APWidget.smallSize && state.consignments.isNotEmpty()) {
            widgetSingleDelivery(
                size = sizeVar,
                delivery = state.consignments.last()
            )
        } else {
            trackList(
                state = state,
                size = sizeVar,
                dispatch = dispatch
            )
        }
    } else {
        WidgetLoginView(size = sizeVar, dispatch = dispatch)
    }
}

/**
 * A non-empty nickname wins. Otherwise the sender is shown through send_by, and only a null sender
 * falls back to unnamed_delivery. An empty sender string still uses send_by.
 */
@Composable
fun getDisplayName(consignment: Consignment): String {
    val nickName = consignment.nickname
    if (nickName.isEmpty()) {
        val from = consignment.sender

        val by = if (from != null) LocalContext.current.getString(R.string.send_by, from) else null
        return if (by == null) LocalContext.current.getString(R.string.unnamed_delivery) else by
    } else {
        return nickName
    }
}
