/*
 * Binds one consignment row: builds a TrackItemRowView in code, then on each bind gives it the
 * stored consignment and any action listener, and sets a transition name made from the consignment
 * id.
 */
package au.com.zenroto.android.feature.track.ui.epoxy.model

import android.view.ViewGroup
import androidx.core.view.ViewCompat
import au.com.zenroto.android.feature.track.model.Consignment
import au.com.zenroto.android.feature.track.ui.view.list.ActionableTrackItemListener
import au.com.zenroto.android.feature.track.ui.view.list.TrackItemRowView
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass
abstract class EpoxyArticles : EpoxySwipeableView<TrackItemRowView>() {

    var consignmentWrapper: Consignment? = null
    var itemViewListener: ActionableTrackItemListener? = null

    override fun bind(view: TrackItemRowView) {
        view.consignment = consignmentWrapper
        itemViewListener?.also { view.setItemViewListener(it) }
        // The id is appended as text, e.g. id 42 gives consignmentTransition42; with no
        // consignment the suffix is the word null.
        ViewCompat.setTransitionName(view, "consignmentTransition" + consignmentWrapper?.id)
    }

    override fun buildView(parent: ViewGroup): TrackItemRowView {
        return TrackItemRowView(parent.context)
    }
}
