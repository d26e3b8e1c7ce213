/*
 * A swipe-only ItemTouchHelper callback: drag directions are 0 and onMove refuses every move, so
 * rows can be swiped but never reordered. For Epoxy or SwipeableViewHolder rows, it moves only the
 * clipForeground child and stretches the clipBackground child's left edge with the swipe, while
 * any other holder gets the stock drawing. onChildDraw and onChildDrawOver both keep the swiping
 * flag in step with the active state on every frame. clearView puts the background's left edge
 * back to 0 and clears the foreground's offset.
 */
package au.com.zenroto.android.feature.track

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.view.View

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.adapter.SwipeableViewHolder

import com.airbnb.epoxy.EpoxyViewHolder

/**
 * Subclasses pass the swipe directions they accept; the 0 passed as drag directions means no drag
 * gesture is ever started.
 */
open class AbstractItemTouchCallback(swipeDirs: Int) : ItemTouchHelper.SimpleCallback(0, swipeDirs) {

    private var swiping: Boolean = false

    /**
     * Returning false means a drop over another row never moves the item.
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        return false
    }

    override fun onSwiped(holder: RecyclerView.ViewHolder, direction: Int) {
        if (holder is EpoxyViewHolder || holder is SwipeableViewHolder) {
            holder.itemView.findViewById<View>(R.id.clipForeground)
        }
    }

    @SuppressLint("WrongCall")
    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, holder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        if (holder is EpoxyViewHolder || holder is SwipeableViewHolder) {
            updateSwipeState(holder, isCurrentlyActive)

            val foreground = holder.itemView.findViewById<View>(R.id.clipForeground)
            val background = holder.itemView.findViewById<View>(R.id.clipBackground)

            if (background != null && actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                // Negative offsets clamp to 0, so dX = 80 puts the background's left edge at 80,
                // while dX = -120 keeps it at 0.
                background.left = dX.coerceAtLeast(0f).toInt()
            }
            // Passes the foreground view instead of the whole itemView, so only the foreground
            // slides and the background stays underneath it.
            getDefaultUIUtil().onDraw(c, recyclerView, foreground, dX, dY, actionState, isCurrentlyActive)
        } else {
            super.onChildDraw(c, recyclerView, holder, dX, dY, actionState, isCurrentlyActive)
        }
    }

    override fun onChildDrawOver(c: Canvas, recyclerView: RecyclerView, holder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        if (holder is EpoxyViewHolder || holder is SwipeableViewHolder) {
            updateSwipeState(holder, isCurrentlyActive)
            holder.itemView.findViewById<View>(R.id.clipForeground)
            val background = holder.itemView.findViewById<View>(R.id.clipBackground)
            if (background != null && actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                background.left = dX.coerceAtLeast(0f).toInt()
            }
        }
    }

    override fun clearView(recyclerView: RecyclerView, holder: RecyclerView.ViewHolder) {
        if (holder is EpoxyViewHolder || holder is SwipeableViewHolder) {
            val background = holder.itemView.findViewById<View>(R.id.clipBackground)
            // Resets the stretched edge so that a recycled holder does not show the offset from an
            // earlier swipe.
            background.left = 0
            val foreground = holder.itemView.findViewById<View>(R.id.clipForeground)
            getDefaultUIUtil().clearView(foreground)
        } else {
            super.clearView(recyclerView, holder)
        }
    }

    // Flips the swiping flag whenever the active state no longer matches it
    private fun updateSwipeState(holder: RecyclerView.ViewHolder, isCurrentlyActive: Boolean) {
        if (isCurrentlyActive && !swiping || !isCurrentlyActive && swiping) {
            swiping = !swiping
        }
    }
}
