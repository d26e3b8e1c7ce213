package au.com.zenroto.android.feature.track.ui.view.list

import androidx.recyclerview.widget.RecyclerView

import au.com.zenroto.android.feature.track.ui.AbstractItemTouchCallback
import au.com.zenroto.android.feature.track.ui.epoxy.model.EpoxySwipeableView

import com.airbnb.epoxy.EpoxyViewHolder

class TrackListTouchCallback(defaultFlags: Int) : AbstractItemTouchCallback(defaultFlags) {

  override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
    // A swipe counts once the row has moved 30% of its size.
    return 0.3f
  }

  override fun getSwipeEscapeVelocity(defaultValue: Float): Float {
    // Ten times less fling velocity is needed than the default, e.g. 120 becomes 12.
    return defaultValue/10
  }

  /**
   * When the gesture ends, the row reports itself checked with its own consignment.
   */
  override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    (viewHolder.itemView as? TrackItemListener)?.onItemChecked(null, true)
  }

  override fun getMovementFlags(
    recyclerView: RecyclerView,
    viewHolder: RecyclerView.ViewHolder
  ): Int =
    if (recyclerView.itemAnimator?.isRunning == true) {
      // Do not move the item if a move animation is running.
      0
    } else if (
    // Do not allow swiping if the ViewHolder is not for a swipeable epoxy model
      viewHolder is EpoxyViewHolder && viewHolder.model !is EpoxySwipeableView
    ) {
      0
    } else {
      super.getMovementFlags(recyclerView, viewHolder)
    }


}
