/*
 * Shows saved bills as swipeable rows, with the alias as title and the biller name as subtitle. It
 * reports taps and long presses through two LiveData fields. A long press posts the row's position
 * as a removal request, and a tap posts the SavedBill itself. Both are wrapped in SingleUseWrapper
 * before being posted, and the owning screen observes them.
 */
package au.com.zenroto.android.feature.paybill.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import au.com.zenroto.android.feature.base.ui.adapter.SwipeableViewHolder
import au.com.zenroto.android.feature.base.ui.livedata.SingleUseWrapper
import au.com.zenroto.android.feature.paybill.model.SavedBill
import au.com.zenroto.android.feature.paybill.ui.databinding.ViewSavedBillerBinding
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.longClicks

class SavedBillerAdapter(
    initialPosition: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The setter copies the given items into the list the adapter already holds, then redraws
     * every row with notifyDataSetChanged. The list object itself never changes.
     */
    var savedBills: MutableList<SavedBill> = mutableListOf()
        set(value) {
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }

    /**
     * Carries an adapter position, not a bill, so the observer must look the bill up in
     * savedBills.
     */
    val removeRequest = MutableLiveData<SingleUseWrapper<Int>>()

    val selectedBill = MutableLiveData<SingleUseWrapper<SavedBill>>()

    override fun getItemCount(): Int {
        return savedBills.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates BillerViewHolder.
        val viewHolder = holder as BillerViewHolder
        viewHolder.binding.run {
            listItemView.setTitle(savedBills[position].alias)
            listItemView.setSubTitle(savedBills[position].billerName)
            // Both subscriptions capture the position at bind time and read savedBills only when
            // the click arrives.
            root.longClicks().subscribe {
                removeRequest.value = SingleUseWrapper(position)
            }
            root.clicks().subscribe {
                selectedBill.value = SingleUseWrapper(savedBills[position])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Rows are inflated without attaching to parent, and RecyclerView adds them itself.
        return BillerViewHolder(ViewSavedBillerBinding.inflate(LayoutInflater.from(parent.context),
                parent, false))
    }

    inner class BillerViewHolder(val binding: ViewSavedBillerBinding) :
        SwipeableViewHolder(binding.root)
}
