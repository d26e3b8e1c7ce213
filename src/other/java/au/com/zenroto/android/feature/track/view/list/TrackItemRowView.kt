/*
 * Renders one tracked consignment as a list row and routes taps and removal requests to the
 * listener set through setItemViewListener. Assigning consignment first resets the ETA and
 * redirect-failed views, then lets ConsignmentListItemViewHelper fill the row from the value. A
 * long press goes through showDeleteConfirmation, whose remove button calls setSwiped. Removal and
 * swipe clearing therefore share one listener path.
 */
package au.com.zenroto.android.feature.track.view.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.dialog.CustomDialogBuilder
import au.com.zenroto.android.feature.track.databinding.TrackListItemBinding
import au.com.zenroto.android.feature.track.helper.ConsignmentListItemViewHelper
import au.com.zenroto.android.feature.track.model.domain.Consignment
import toothpick.Toothpick

class TrackItemRowView(context: Context) : RelativeLayout(context), TrackItemListener {

    companion object {
        const val NO_FLAGS: Int = 0

        /**
         * Does nothing when no consignment is bound. A size of 3 picks the multiple-item message
         * with "3" filled in; a size of 1 or less uses the single-item message.
         */
        fun showDeleteConfirmation(view: TrackItemRowView) {
            view.consignment?.let { consignment ->
                val message = if (consignment.size > 1) {
                    view.context.getString(
                        R.string.consignment_details_delete_multiple_item,
                        consignment.size.toString()
                    )
                } else {
                    view.context.getString(R.string.consignment_details_delete_single_item)
                }

                CustomDialogBuilder(view.context).apply {
                    setMessage(message)
                    positiveButtonResColored(R.string.remove, R.color.AP_Color_Crimson) {
                        view.setSwiped(consignment, false)
                    }
                    setNegativeButtonRes(R.string.cancel, null)
                    show()
                }
            }
        }
    }

    val binding = bindViews()

    private var actionListener: ActionableTrackItemListener? = null

    var consignment: Consignment? = null
        set(value) {
            field = value
            // Hides the ETA and redirect-failed views and shows the last-scan line before any
            // helper runs, so nothing from an earlier binding carries over; a null value stops at
            // this reset.
            val animatedPart = binding.clipForeground.trackItemAnimated
            animatedPart.etaDate.visibility = View.GONE
            animatedPart.etaIndicator.visibility = View.GONE
            animatedPart.redirectFailed.visibility = View.GONE
            animatedPart.redirectFailedIndicator.visibility = View.GONE
            animatedPart.lastScanLocationAndTime.visibility = View.VISIBLE
            value?.let {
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

    /**
     * Falls back to this row's consignment when none is given, and passes the shared views through
     * unchanged.
     */
    override fun onItemClick(consignment: Consignment?, vararg view: View?) {
        actionListener?.onItemClick(consignment ?: this.consignment, *view)
    }

    /**
     * A null consignment, as sent by TrackListTouchCallback.clearView, resolves to the bound one.
     */
    override fun setSwiped(consignment: Consignment?, clearSwipeView: Boolean) {
        actionListener?.setSwiped(consignment ?: this.consignment, clearSwipeView)
    }

    private fun bindViews(): TrackListItemBinding {
        val binding = TrackListItemBinding.inflate(LayoutInflater.from(context), this)
        Toothpick.inject(this, Toothpick.openScopes("rootscope", "appscope"))
        // A plain tap passes no shared views.
        binding.cardView.setOnClickListener { onItemClick(consignment) }
        // Returning true consumes the long press, so no click follows it.
        binding.cardView.setOnLongClickListener { showDeleteConfirmation(this); true }
        return binding
    }

    /**
     * Until this is called, taps, swipes and confirmed removals are dropped.
     */
    fun setItemViewListener(itemViewListener: ActionableTrackItemListener) {
        actionListener = itemViewListener
    }
}
