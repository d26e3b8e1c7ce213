/*
 * Binds one offline consignment into a swipeable row. buildView creates an OfflineTrackItemRowView
 * from the parent's context, and bind hands it the consignment and the track item listener.
 */
package au.com.zenroto.android.feature.track.epoxy.model

import android.view.ViewGroup
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.track.model.domain.OfflineConsignment
import au.com.zenroto.android.feature.track.view.list.OfflineTrackItemRowView
import au.com.zenroto.android.feature.track.view.list.TrackItemListener
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass(layout = R.layout.track_offline_article_card_layout)
abstract class EpoxyOfflineArticles : EpoxySwipeableView<OfflineTrackItemRowView>() {
    @EpoxyAttribute
    var offlineConsignmentWrapper: OfflineConsignment? = null

    @EpoxyAttribute
    var trackItemListener: TrackItemListener? = null

    override fun bind(view: OfflineTrackItemRowView) {
        view.setOfflineConsignment(offlineConsignmentWrapper)
        // Unlike the online row, the listener is passed on even when it is null.
        view.setTrackItemListener(trackItemListener)
    }

    override fun buildView(parent: ViewGroup): OfflineTrackItemRowView {
        return OfflineTrackItemRowView(parent.context)
    }
}
