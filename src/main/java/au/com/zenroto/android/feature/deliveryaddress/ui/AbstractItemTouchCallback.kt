/*
 * Base ItemTouchHelper callback for swipe-only rows: drag flags are 0 and onMove refuses every
 * move, while swipe directions come from the constructor. For EpoxyViewHolder and
 * SwipeableViewHolder rows it slides the child with id container to the right as the finger moves
 * and lets the default UI util move delete_button, rather than moving the whole row; other holders
 * get the stock behaviour. isSwiping records whether a touch is under way, so that
 * updateDismissState tells an AddressBookItemModel once when a touch starts and once when it ends.
 */
package au.com.zenroto.android.feature.deliveryaddress.ui

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import au.com.zenroto.android.feature.base.ui.adapter.SwipeableViewHolder
import au.com.zenroto.android.feature.deliveryaddress.ui.epoxy.model.AddressBookItemModel
import com.airbnb.epoxy.EpoxyViewHolder

/**
 * Handles clearing and drawing of swiped items held by an [EpoxyViewHolder] or a [SwipeableViewHolder].
 */
@Suppress("NestedBlockDepth")
abstract class AbstractItemTouchCallback(
    swipeDirs: Int
) : ItemTouchHelper.SimpleCallback(0, swipeDirs) {

    // This is the state of the user interaction with the screen
    var isSwiping = false

    /**
     * Puts the container back at left 0 and undoes what the default UI util applied to
     * delete_button, so a recycled row does not keep its swiped offset.
     */
    final override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        if (viewHolder is EpoxyViewHolder || viewHolder is SwipeableViewHolder) {
            val view = viewHolder.itemView.findViewById<View>(R.id.container)
            val deleteButton = viewHolder.itemView.findViewById<View>(R.id.delete_button)
            view.left = 0
            getDefaultUIUtil().clearView(deleteButton)
        } else {
            super.clearView(recyclerView, viewHolder)
        }
    }

    @SuppressLint("WrongCall")
    final override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        if (viewHolder is EpoxyViewHolder || viewHolder is SwipeableViewHolder) {
            // Runs on every draw frame; isCurrentlyActive is true while the finger is down, so
            // updateDismissState sees the switch between touching and releasing.
            updateDismissState(viewHolder, isCurrentlyActive)
            val deleteButton = viewHolder.itemView.findViewById<View>(R.id.delete_button)
            val view: View? = viewHolder.itemView.findViewById(R.id.container)
            if (view != null
                && actionState == ItemTouchHelper.ACTION_STATE_SWIPE
            ) {
                // Only rightward offsets move the container: dX of -40 gives left 0, dX of 120
                // gives left 120. The layout position is changed directly, not a translation.
                view.left = dX.coerceAtLeast(0f).toInt()
            }
            // The default util translates delete_button by the full dX and dY, in either
            // direction.
            getDefaultUIUtil()
                .onDraw(c, recyclerView, deleteButton, dX, dY, actionState, isCurrentlyActive)
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }
    }

    final override fun onChildDrawOver(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder?,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        if (viewHolder is EpoxyViewHolder || viewHolder is SwipeableViewHolder) {
            // Repeats the dismiss update from onChildDraw; because updateDismissState acts only on
            // a change of state, the second call in the same frame fires nothing.
            updateDismissState(viewHolder, isCurrentlyActive)
            viewHolder.itemView.findViewById<View>(R.id.delete_button)
            val view: View? = viewHolder.itemView.findViewById(R.id.container)
            if (view != null
                && actionState == ItemTouchHelper.ACTION_STATE_SWIPE
            ) {
                view.left = dX.coerceAtLeast(0f).toInt()
            }
        }
    }

    final override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Returning false refuses every reorder; with drag flags 0 no drag starts in the first
        // place.
        return false
    }

    final override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        if (viewHolder is EpoxyViewHolder || viewHolder is SwipeableViewHolder) {
            viewHolder.itemView.findViewById<View>(R.id.delete_button)
        }
    }

    /**
     * Acts only when isDismissing differs from isSwiping, then flips isSwiping. Example, starting
     * from false with frames true, true, false: the first true calls dismissTouchStart and sets
     * isSwiping, the second true is ignored, and false calls dismissTouchEnd and clears it.
     * Holders that are not Epoxy address book rows still flip the flag but get no callback.
     */
    fun updateDismissState(holder: RecyclerView.ViewHolder, isDismissing: Boolean) {
        // Prevent firing a callback multiple time when StartDrag or EndDrag has already been invoked and we get another one
        if (isDismissing && !isSwiping || !isDismissing && isSwiping) {
            if (holder is EpoxyViewHolder) {
                if (holder.model is AddressBookItemModel) {
                    if (isDismissing) {
                        (holder.model as AddressBookItemModel).dismissTouchStart()
                    } else {
                        (holder.model as AddressBookItemModel).dismissTouchEnd()
                    }
                }
            }
            isSwiping = !isSwiping
        }
    }
}
