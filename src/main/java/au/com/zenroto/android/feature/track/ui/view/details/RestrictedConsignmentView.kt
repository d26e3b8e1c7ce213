/*
 * Shows a card for a restricted consignment. The composable picks the card's title, description
 * and icon from two things: whether the item is awaiting collection, and the second component of
 * isValidRestrictedArticle. The card is tinted with the consignment's milestone colour. The
 * fragment extension decides whether the restricted group is visible and, only when it is, sets
 * this composable as its content inside AppTheme.
 */
package au.com.zenroto.android.feature.track.ui.view.details

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import au.com.zenroto.android.feature.base.ui.compose.style.AppTheme
import au.com.zenroto.android.feature.base.ui.view.postiecard.genericTrackDetailCard
import au.com.zenroto.android.feature.base.ui.view.postiecard.GenericTrackDetailDrawableUiContract
import au.com.zenroto.android.feature.track.model.Consignment
import au.com.zenroto.android.feature.track.model.hasAttemptedDeliveryEvent
import au.com.zenroto.android.feature.track.ui.R

@Composable
fun renderRestrictedConsignment(
    consignment: Consignment,
    context: Context
) {
    // Only the second component is used; the first is discarded by the underscore.
    val (_, isAllowedRestrictedItem: Boolean) = consignment.isValidRestrictedArticle

    // Awaiting collection gives the awaiting title, the short message and the pickup icon.
    // Otherwise the card gets the restricted title, the long message and no icon. In both cases
    // the message variant depends on isAllowedRestrictedItem.
    val (title: String, desc: String, icon: Int?) =
        if (consignment.isAwaitingCollection) {
            val t = context.getString(R.string.track_item_awaiting_collection_title)
            val d =
                if (isAllowedRestrictedItem) {
                    context.getString(R.string.restricted_item_message)
                } else {
                    context.getString(R.string.restricted_item_no_exception_msg)
                }
            Triple(t, d, R.drawable.ic_pickup_case)
        } else {
            val t = context.getString(R.string.restricted_item_title)
            val d =
                if (isAllowedRestrictedItem) {
                    context.getString(R.string.restricted_item_long_message)
                } else {
                    context.getString(R.string.restricted_item_no_exception_long_msg)
                }
            Triple(t, d, null)
        }

    val tint = consignment.milestoneColour

    genericTrackDetailCard(
        state = GenericTrackDetailDrawableUiContract.State(
            title = title,
            description = desc,
            drawableTintColor = tint,
            drawable = icon,
            isLoading = false
        )
    )
}

internal fun ConsignmentFragment.setupRestrictedConsignmentView(consignment: Consignment) {
    // Leave the view untouched after an attempted delivery while the item awaits collection
    if (consignment.hasAttemptedDeliveryEvent() &&
        consignment.isAwaitingCollection
    ) {
        return
    }

    if (consignment.isValidRestrictedArticle.isRestricted) {
        consignmentBinding.isRestrictedConsignmentGroup.visibility = View.VISIBLE
    } else {
        // A consignment that is not restricted hides the group and skips setting its content.
        consignmentBinding.isRestrictedConsignmentGroup.visibility = View.GONE
        return
    }

    consignmentBinding.isRestrictedConsignmentGroup.apply {
        // Disposing on view tree lifecycle destruction ties the composition to the fragment's
        // view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // The context comes from the composition and is used to resolve the card's strings.
            val context = LocalContext.current
            AppTheme {
                renderRestrictedConsignment(consignment, context)
            }
        }
    }
}
