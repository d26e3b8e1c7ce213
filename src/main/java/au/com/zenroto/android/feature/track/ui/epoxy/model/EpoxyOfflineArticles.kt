/*
 * Binds one offline consignment row: builds an OfflineTrackItemRowView in code and, on each bind,
 * passes it the stored offline consignment and listener.
 */
package au.com.zenroto.android.feature.track.ui.epoxy.model

import android.view.ViewGroup
import au.com.zenroto.android.feature.track.model.OfflineConsignment
import au.com.zenroto.android.feature.track.ui.view.list.OfflineTrackItemRowView
import au.com.zenroto.android.feature.track.ui.view.list.TrackItemListener
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass
abstract class EpoxyOfflineArticles : EpoxySwipeableView<OfflineTrackItemRowView>() {

    var offlineConsignmentWrapper: OfflineConsignment? = null
    var trackItemListener: TrackItemListener? = null

    override fun bind(view: OfflineTrackItemRowView) {
        // Both values are assigned even when null, unlike the online row, which skips a null
        // listener.
        view.offlineConsignment = offlineConsignmentWrapper
        view.trackItemListener = trackItemListener
    }

    override fun buildView(parent: ViewGroup): OfflineTrackItemRowView {
        return OfflineTrackItemRowView(parent.context)
    }
}
