/*
 * Sets the swipe rules for the track list: which rows may be swiped, and how far and how fast.
 * Swipes are blocked while the item animator runs. When a swipe ends, clearView tells a
 * TrackItemListener row to clear its swipe state.
 */
package au.com.zenroto.android.feature.track.view.list

import androidx.recyclerview.widget.RecyclerView
import au.com.zenroto.android.feature.track.AbstractItemTouchCallback
import au.com.zenroto.android.feature.track.epoxy.model.EpoxySwipeableView
import com.airbnb.epoxy.EpoxyViewHolder

class TrackListTouchCallback(dragDirections: Int) : AbstractItemTouchCallback(dragDirections) {

    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
        // A row counts as swiped once it has moved 30% of its width.
        return 0.3f
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val isAnimating = recyclerView.itemAnimator?.isRunning ?: false
        return if (isAnimating) {
            0
        } else {
            // Epoxy rows swipe only if their model is an EpoxySwipeableView; other holders always
            // can.
            if (viewHolder is EpoxyViewHolder) {
                when (viewHolder.model) {
                    is EpoxySwipeableView -> swipeFlags
                    else -> 0
                }
            } else {
                swipeFlags
            }
        }
    }

    /**
     * A fling at a tenth of the default speed is enough.
     */
    override fun getSwipeVelocityThreshold(defaultValue: Float) = defaultValue / 10

    override fun clearView(viewHolder: RecyclerView.ViewHolder) {
        with(viewHolder.itemView) {
            if (this is TrackItemListener)
                setSwiped(null, true)
        }
    }

}
