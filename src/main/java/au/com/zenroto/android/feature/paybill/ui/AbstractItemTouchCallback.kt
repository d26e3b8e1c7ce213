/*
 * An ItemTouchHelper callback for swipe-only lists: drag flags are 0 and moves are always refused,
 * while subclasses pass the allowed swipe directions. Epoxy or SwipeableViewHolder rows are drawn
 * by hand: the default UI util slides the clipForeground view by dX, and clipBackground's left
 * edge follows any positive dX. Other holders get the stock behaviour. Both draw passes update
 * `swiped` so it mirrors whether the user is touching the row, and clearView resets the background
 * when the swipe ends.
 */
package au.com.zenroto.android.feature.paybill.ui

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.view.View

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import au.com.zenroto.android.feature.base.ui.adapter.SwipeableViewHolder

import com.airbnb.epoxy.EpoxyViewHolder

abstract class AbstractItemTouchCallback(swipeDirs: Int) : ItemTouchHelper.SimpleCallback(0, swipeDirs) {

    /**
     * Set by updateSwipeState to the last isCurrentlyActive value seen during drawing.
     */
    var swiped: Boolean = false

    /**
     * Drag is disabled twice over, by drag flags 0 in the constructor and by always returning
     * false here.
     */
    final override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        return false
    }

    final override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        if (viewHolder !is EpoxyViewHolder && viewHolder !is SwipeableViewHolder) {
            super.clearView(recyclerView, viewHolder)
        } else {
            val background = viewHolder.itemView.findViewById<View>(R.id.clipBackground)
            val foreground = viewHolder.itemView.findViewById<View>(R.id.clipForeground)

            // Reverses the swipe layout change; unlike the draw passes, this requires the row to
            // contain clipBackground, or it throws NullPointerException.
            background!!.left = 0
            getDefaultUIUtil().clearView(foreground)
        }
    }

    @SuppressLint("WrongCall")
    final override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        if (viewHolder !is EpoxyViewHolder && viewHolder !is SwipeableViewHolder) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        } else {
            updateSwipeState(viewHolder, isCurrentlyActive)
            val foreground = viewHolder.itemView.findViewById<View>(R.id.clipForeground)
            val background = viewHolder.itemView.findViewById<View>(R.id.clipBackground)
            if (background != null) {
                when (actionState) {
                    // Positive dX moves the background's left edge with the foreground, and left
                    // swipes keep it at 0; for example, dX 120.7 gives left 120 and dX -80 gives
                    // 0.
                    ItemTouchHelper.ACTION_STATE_SWIPE -> background.left = dX.coerceAtLeast(0f).toInt()
                }
            }
            // Only the foreground is translated, so the background stays in place beneath it.
            getDefaultUIUtil().onDraw(c, recyclerView, foreground, dX, dY, actionState, isCurrentlyActive)
        }
    }

    /**
     * Repeats the state and background update for the over-draw pass; other holder types draw
     * nothing here.
     */
    final override fun onChildDrawOver(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        if (viewHolder is EpoxyViewHolder || viewHolder is SwipeableViewHolder) {
            updateSwipeState(viewHolder, isCurrentlyActive)
            viewHolder.itemView.findViewById<View>(R.id.clipForeground)
            val background = viewHolder.itemView.findViewById<View>(R.id.clipBackground)
            if (background != null) {
                when (actionState) {
                    ItemTouchHelper.ACTION_STATE_SWIPE -> background.left = dX.coerceAtLeast(0f).toInt()
                }
            }
        }
    }

    final override fun onSelectedChanged(holder: RecyclerView.ViewHolder?, actionState: Int) {
        if (holder is EpoxyViewHolder || holder is SwipeableViewHolder) {
            holder?.itemView?.findViewById<View>(R.id.clipForeground)
        }
    }

    fun updateSwipeState(viewHolder: RecyclerView.ViewHolder, isCurrentlyActive: Boolean) {
        // This is true exactly when the two values differ, so afterwards `swiped` always equals
        // isCurrentlyActive.
        if (isCurrentlyActive && !swiped || !isCurrentlyActive && swiped) {
            swiped = !swiped
        }
    }

}
