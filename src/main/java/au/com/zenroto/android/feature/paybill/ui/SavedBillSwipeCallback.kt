/*
 * Turns a left swipe on a saved-bill row into the fragment's undoable removal: the row's position,
 * read from the layout manager, is passed to removeSavedBiller(Int).
 */
package au.com.zenroto.android.feature.paybill.ui

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SavedBillSwipeCallback constructor(
    private val fragment: PayBillFragment,
    private val layoutManager: LinearLayoutManager
) :
    AbstractItemTouchCallback(ItemTouchHelper.LEFT) {
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = layoutManager.getPosition(viewHolder.itemView)
        fragment.removeSavedBiller(position)
    }
}
