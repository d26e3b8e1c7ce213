/*
 * Turns the list's swipe gesture into a sideways slide of each row's foreground layout while the
 * row's background view stays underneath. It only handles Epoxy or SwipeableViewHolder rows; other
 * holders get ItemTouchHelper's default drawing. Both onChildDraw and onChildDrawOver set the
 * foreground offset from dX and update the shared swipeActive flag on each frame. clearView then
 * resets the offset when the gesture ends. Dragging to reorder is disabled, and subclasses supply
 * onSwiped.
 */
package au.com.zenroto.android.feature.track.ui

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import au.com.zenroto.android.feature.base.ui.adapter.SwipeableViewHolder
import com.airbnb.epoxy.EpoxyViewHolder

/**
 * Zero is passed as the drag directions, and the dragDirs argument fills SimpleCallback's
 * swipe-directions slot, so it decides which swipes are recognised.
 */
abstract class AbstractItemTouchCallback(dragDirs: Int) : ItemTouchHelper.SimpleCallback(0, dragDirs) {

    /**
     * Set by toggleSwipeState on each draw callback, so it holds the isCurrentlyActive value of
     * the latest frame.
     */
    var swipeActive: Boolean = false

    /**
     * Puts the foreground back at left 0 after a swipe finishes or is cancelled, so a recycled row
     * is not shown still slid sideways.
     */
    final override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        if (viewHolder is EpoxyViewHolder || viewHolder is SwipeableViewHolder) {
            val foregroundView = viewHolder.itemView.findViewById<View>(R.id.parcelCheckboxLayout)
            val backgroundView = viewHolder.itemView.findViewById<View>(R.id.swipe_background)
            foregroundView.left = 0
            ItemTouchHelper.Callback.getDefaultUIUtil().clearView(backgroundView)
        } else {
            super.clearView(recyclerView, viewHolder)
        }
    }

    @SuppressLint("WrongCall")
    final override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        if (viewHolder is EpoxyViewHolder || viewHolder is SwipeableViewHolder) {
            toggleSwipeState(viewHolder, isCurrentlyActive)
            val foregroundView = viewHolder.itemView.findViewById<View>(R.id.parcelCheckboxLayout)
            val backgroundView = viewHolder.itemView.findViewById<View>(R.id.swipe_background)

            // Only a swipe moves the foreground, and negative dX is clamped: dX = -40 gives left
            // 0, while dX = 120.7 gives left 120.
            if (foregroundView != null && actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                foregroundView.left = dX.coerceAtLeast(0f).toInt()  // the foreground never moves left of its start
            }
            // The default UI util is given the background view rather than the item view, so only
            // that child is drawn with the offset and the row itself keeps its place.
            ItemTouchHelper.Callback.getDefaultUIUtil().onDraw(c, recyclerView, backgroundView, dX, dY, actionState, isCurrentlyActive)
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }
    }

    /**
     * This applies the same foreground offset again after the children are drawn, so the slide
     * position also holds in this pass; other holder types are left untouched here.
     */
    final override fun onChildDrawOver(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder?, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        if (viewHolder is EpoxyViewHolder || viewHolder is SwipeableViewHolder) {
            toggleSwipeState(viewHolder, isCurrentlyActive)
            val backgroundView = viewHolder.itemView.findViewById<View>(R.id.swipe_background)
            val foregroundView = viewHolder.itemView.findViewById<View>(R.id.parcelCheckboxLayout)

            if (foregroundView != null && actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                foregroundView.left = dX.coerceAtLeast(0f).toInt() // the foreground never moves left of its start
            }
        }
    }

    /**
     * The condition is true exactly when the flag differs from isCurrentlyActive, so after the
     * call swipeActive equals isCurrentlyActive.
     */
    fun toggleSwipeState(holder: RecyclerView.ViewHolder, isCurrentlyActive: Boolean) {
        // Toggle swipe state activity flag
        if (isCurrentlyActive && !swipeActive || !isCurrentlyActive && swipeActive) {
            swipeActive = !swipeActive
        }
    }

    /**
     * Returning false means no move is ever accepted, so rows cannot be reordered.
     */
    final override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        // do nothing
        return false
    }

    final override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        if (viewHolder is EpoxyViewHolder || viewHolder is SwipeableViewHolder) {
            val backgroundView = viewHolder.itemView.findViewById<View>(R.id.swipe_background)
        }
    }
}
