/*
 * A list row that displays one Consignment and passes clicks, long presses and check requests on
 * to an ActionableTrackItemListener. Assigning consignment resets the status area and then has
 * ConsignmentListItemViewHelper fill in the row. Each event handler falls back to the bound
 * consignment when none is passed. Events are dropped until setItemViewListener has been called.
 */
package au.com.zenroto.android.feature.track.ui.view.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import au.com.zenroto.android.feature.track.model.Consignment
import au.com.zenroto.android.feature.track.ui.databinding.TrackListItemBinding
import au.com.zenroto.android.feature.track.ui.helper.ConsignmentListItemViewHelper

import toothpick.Toothpick

class TrackItemRowView(context: Context) : RelativeLayout(context), TrackItemListener {

  val binding: TrackListItemBinding = TrackListItemBinding.inflate(
    LayoutInflater.from(context), this
  )

  private var listener: ActionableTrackItemListener? = null

  init {
    Toothpick.inject(this, Toothpick.openScopes("rootscope", "appscope"))
    // The lambda reads the consignment property when the click happens, not at construction, so it
    // always forwards whatever is bound at that moment.
    binding.view.setOnClickListener { onItemClicked(consignment) }

    binding.view.setOnLongClickListener {
      // A long press is reported as checking the item. Returning true consumes the event, so no
      // click follows it.
      onItemChecked(consignment, true)
      true
    }
  }

  override fun onItemClicked(consignment: Consignment?, vararg views: View?) {
    // A null consignment, as sent by a swipe that only knows the row view, is replaced by this
    // row's bound consignment.
    listener?.onItemClicked(consignment ?: this.consignment, *views)
  }

  fun setItemViewListener(itemViewListener: ActionableTrackItemListener) {
    listener = itemViewListener
  }

  override fun onItemChecked(consignment: Consignment?, checked: Boolean) {
    listener?.onItemChecked(consignment ?: this.consignment, checked)
  }

  var consignment: Consignment? = null
    set(item) {
      // The backing field is stored first so the helpers below, which receive this view, see the
      // new consignment.
      field = item

      // Reset item state - status only.
      with(binding.detailBinding.animatedPart) {
        label.visibility = View.GONE
        circle.visibility = View.GONE
        date.visibility = View.GONE
        icon.visibility = View.GONE
        status.visibility = View.VISIBLE
      }

      // A null item leaves the row in this reset state.
      item?.let {
        ConsignmentListItemViewHelper.setItemStatusIcon(this, it)
        ConsignmentListItemViewHelper.setDisplayTitle(this, it)
        ConsignmentListItemViewHelper.setTrackListItemMileStone(this, it)
        ConsignmentListItemViewHelper.setMerchantBranding(this, it)
        ConsignmentListItemViewHelper.setTrackListItemLocation(this, it)
        ConsignmentListItemViewHelper.setTrackListItemEdd(this, it)
        ConsignmentListItemViewHelper.setTrackListItemEtaTimeWindow(this, it)
        ConsignmentListItemViewHelper.setTrackListItemRedirectFailed(this, it)
      }
    }

  companion object {
    const val DEFAULT_VALUE = 0

  }
}
