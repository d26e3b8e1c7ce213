/*
 * Draws swipe feedback for RecyclerView rows held by an EpoxyViewHolder or a SwipeableViewHolder
 * and leaves every other holder to the superclass. While such a row is drawn, the view with id
 * clipBackground has its left edge moved to follow a rightward swipe, and the view with id
 * clipForeground is passed to the default UI util. clearView puts the background edge back at
 * zero. The one touchActive flag, shared across all rows, lets updateDismissState tell an
 * AddressBookItemModel exactly once when a touch starts and once when it ends, rather than on
 * every frame.
 */
package au.com.zenroto.android.feature.deliveryaddress

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.adapter.SwipeableViewHolder
import au.com.zenroto.android.feature.deliveryaddress.epoxy.model.AddressBookItemModel
import com.airbnb.epoxy.EpoxyViewHolder

open class AbstractItemTouchCallback(dragDirs: Int) : ItemTouchHelper.SimpleCallback(dragDirs) {

    /**
     * Holds the touch state last reported by updateDismissState; it is one flag for the whole
     * callback, not one per row.
     */
    var touchActive = false

    override fun l(holder: RecyclerView.ViewHolder?) {
        if (holder is EpoxyViewHolder || holder is SwipeableViewHolder) {
            val foreground = holder?.itemView?.findViewById<View>(R.id.clipForeground)
        }
    }

    override fun k(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder?) {
    }


    @SuppressLint("WrongCall")
    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
                             dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        // Holders of other types get the superclass drawing unchanged.
        if (viewHolder !is EpoxyViewHolder && viewHolder !is SwipeableViewHolder) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        } else {
            // Run before drawing so the model hears about the touch change in the same frame.
            updateDismissState(viewHolder, isCurrentlyActive)
            val clipForeground = viewHolder.itemView.findViewById<View>(R.id.clipForeground)
            val clipBackground = viewHolder.itemView.findViewById<View>(R.id.clipBackground)
            // findViewById can return null when the layout has no background view, and the edge
            // moves only in the swipe state, not while dragging.
            if (clipBackground != null && actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                // Negative offsets are clamped, so the edge follows only rightward swipes: dX =
                // -40 gives left 0, while dX = 120 gives left 120.
                clipBackground.left = dX.coerceAtLeast(0f).toInt()
            }
            getDefaultUIUtil().b(recyclerView, clipForeground, dX, dY, isCurrentlyActive)
        }
    }

    override fun j(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
                   dX: Float, actionState: Int, isCurrentlyActive: Boolean) {
        if (viewHolder is EpoxyViewHolder || viewHolder is SwipeableViewHolder) {
            updateDismissState(viewHolder, isCurrentlyActive)

            val clipForeground = viewHolder.itemView.findViewById<View>(R.id.clipForeground)
            val clipBackground = viewHolder.itemView.findViewById<View>(R.id.clipBackground)
            if (clipBackground != null && actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                clipBackground.left = dX.coerceAtLeast(0f).toInt()
            }
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        if (viewHolder is EpoxyViewHolder || viewHolder is SwipeableViewHolder) {
            val clipBackground = viewHolder.itemView.findViewById<View>(R.id.clipBackground)
            val clipForeground = viewHolder.itemView.findViewById<View>(R.id.clipForeground)
            // Resets the shift made while drawing so the row shows unmoved once the gesture ends.
            clipBackground.left = 0
            getDefaultUIUtil().a(clipForeground)
        } else {
            super.clearView(recyclerView, viewHolder)
        }
    }

    fun updateDismissState(holder: RecyclerView.ViewHolder, isCurrentlyActive: Boolean) {
        // Same as isCurrentlyActive != touchActive, so it fires only on a change: with touchActive
        // false, a call with true sends dismissTouchStart and further true calls do nothing, until
        // a call with false sends dismissTouchEnd.
        if (isCurrentlyActive && !touchActive || !isCurrentlyActive && touchActive) {
            if (holder is EpoxyViewHolder) {
                if (holder.model is AddressBookItemModel) {
                    if (isCurrentlyActive) {
                        (holder.model as AddressBookItemModel).dismissTouchStart()
                    } else {
                        (holder.model as AddressBookItemModel).dismissTouchEnd()
                    }
                }
            }
            // Flips even when the model is not an AddressBookItemModel, so the flag follows the
            // gesture rather than the model.
            touchActive = !touchActive
        }
    }
}
