/*
 * Binds one tracked consignment into a swipeable row. Epoxy calls buildView to create a
 * TrackItemRowView from the parent's context, then bind passes in the consignment and any action
 * listener, and tags the row with a transition name built from the consignment id.
 */
package au.com.zenroto.android.feature.track.epoxy.model

import android.view.ViewGroup
import androidx.core.view.ViewCompat
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.track.model.domain.Consignment
import au.com.zenroto.android.feature.track.view.list.ActionableTrackItemListener
import au.com.zenroto.android.feature.track.view.list.TrackItemRowView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass(layout = R.layout.track_article_card_layout)
abstract class EpoxyArticles : EpoxySwipeableView<TrackItemRowView>() {
    @EpoxyAttribute
    var consignmentWrapper: Consignment? = null

    @EpoxyAttribute
    var itemViewListener: ActionableTrackItemListener? = null

    override fun bind(view: TrackItemRowView) {
        view.setConsignment(consignmentWrapper)
        itemViewListener?.let {
            view.setItemViewListener(it)
        }

        // The name differs for each consignment id, so a shared-element transition can match this
        // row. For example, id 42 gives consignmentTransition42, and a null consignment gives
        // consignmentTransitionnull.
        ViewCompat.setTransitionName(view, "consignmentTransition" + consignmentWrapper?.id)
    }

    override fun buildView(parent: ViewGroup): TrackItemRowView {
        return TrackItemRowView(parent.context)
    }
}
