/*
 * Shows saved bills in a RecyclerView, one row per entry in bills, with the alias as title and the
 * biller name as subtitle. Row gestures become LiveData events: a long press posts the row
 * position to positionClicks, and a tap posts the SavedBill to billClicks. Each value is wrapped
 * in a new SingleUseWrapper.
 */
package au.com.zenroto.android.feature.billpayment

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.activity.livedata.SingleUseWrapper
import au.com.zenroto.android.feature.base.adapter.SwipeableViewHolder
import au.com.zenroto.android.feature.billpayment.databinding.ViewSavedBillerBinding
import au.com.zenroto.android.feature.billpayment.model.SavedBill

import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.longClicks

class SavedBillerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val positionClicks = MutableLiveData<SingleUseWrapper<Int>>()

    val billClicks = MutableLiveData<SingleUseWrapper<SavedBill>>()

    /**
     * getItemCount and onBindViewHolder both read this list. Assigning a new list does not refresh
     * the rows by itself, so the caller must also call a notify method.
     */
    var bills: List<SavedBill> = ArrayList()

    override fun getItemCount(): Int = bills.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ViewSavedBillerBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.view_saved_biller, parent, false)
        )
        return BillerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds only because onCreateViewHolder returns nothing but BillerViewHolder. Any
        // other holder type here would throw ClassCastException.
        val billerViewHolder = holder as BillerViewHolder
        with(billerViewHolder.binding) {
            listItem.setTitle(bills[position].alias)
            listItem.setSubTitle(bills[position].billerName)
            // The long-click handler keeps position as it was at bind time. The tap handler below
            // looks up bills[position] when the tap happens, so it sees whatever list is assigned
            // by then.
            root.longClicks().subscribe {
                positionClicks.value = SingleUseWrapper(position)
            }
            root.clicks().subscribe {
                billClicks.value = SingleUseWrapper(bills[position])
            }
        }
    }

    inner class BillerViewHolder(val binding: ViewSavedBillerBinding) :
        SwipeableViewHolder(binding.root)
}
