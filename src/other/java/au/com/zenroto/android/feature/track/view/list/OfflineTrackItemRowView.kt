/*
 * Renders one offline-stored consignment as a list row and passes its taps and removal requests on
 * to trackItemListener. Assigning offlineConsignment rebuilds the whole row. The first matching
 * flag picks the status title, icon, description and colour, and the elapsed-time text comes from
 * formatElapsedTime. A card tap goes through onItemClick, and a long press opens a confirmation
 * dialog whose remove button goes through setSwiped. Nothing reaches the outside unless
 * trackItemListener has been set.
 */
package au.com.zenroto.android.feature.track.view.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.res.ResourcesCompat
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.dialog.CustomDialogBuilder
import au.com.zenroto.android.feature.base.view.setResTextWithBold
import au.com.zenroto.android.feature.track.databinding.TrackListOfflineItemBinding
import au.com.zenroto.android.feature.track.model.domain.Consignment
import au.com.zenroto.android.feature.track.model.domain.OfflineConsignment
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.longClicks
import toothpick.Toothpick
import java.util.concurrent.TimeUnit

class OfflineTrackItemRowView(context: Context): RelativeLayout(context), TrackItemListener {

    /**
     * Inflated during construction, before offlineConsignment and trackItemListener are
     * initialised; the click handlers only read those later, when events arrive.
     */
    val binding = bindViews()

    var offlineConsignment: OfflineConsignment? = null
        set(value) {
            field = value
            // Elapsed time is measured from executedAt, else createdAt; with neither, the start is
            // 0, so the row reports the days since the epoch.
            val time = value?.executedAt ?: value?.createdAt ?: 0
            var title = ""
            // The orange warning icon and colour are reset on every assignment and only the
            // offline branch replaces them, so a reused row never keeps the blue offline look.
            binding.image.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_warning_orange, null))
            var titleColor: Int = context.resources.getColor(R.color.AP_Color_Orange)
            // Branches are tried in order, so a consignment flagged both invalid and offline shows
            // as invalid. The extra padding shows only with the explanatory descriptions, and the
            // else branch leaves the title empty.
            when {
                value?.isInvalid == true -> {
                    title = context.getString(R.string.track_item_offline_invalid)
                    binding.description.setResTextWithBold(R.string.track_item_invalid_description, R.string.track_item_invalid_description_bold_part)
                    binding.padding.visibility = View.VISIBLE
                }
                value?.isUnconfirmed == true -> {
                    title = context.getString(R.string.track_item_offline_unconfirmed)
                    binding.description.text = context.getString(R.string.last_checked, formatElapsedTime(System.currentTimeMillis() - time))
                    binding.padding.visibility = View.GONE
                }
                value?.isOffline == true -> {
                    title = context.getString(R.string.track_item_offline_offline)
                    binding.image.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_offline, null))
                    binding.description.text = context.getString(R.string.track_item_offline_offline_description)
                    titleColor = context.resources.getColor(R.color.AP_Color_Blue)
                    binding.padding.visibility = View.VISIBLE
                }
                value?.isUntrackable == true -> {
                    title = context.getString(R.string.track_item_offline_untrackable)
                    binding.description.setResTextWithBold(R.string.track_item_offline_untrackable_description, R.string.track_item_invalid_description_bold_part)
                    binding.padding.visibility = View.VISIBLE
                }
                else -> {
                    binding.description.text = context.getString(R.string.last_checked, formatElapsedTime(System.currentTimeMillis() - time))
                    binding.padding.visibility = View.GONE
                }
            }
            binding.consignmentId.text = value?.id ?: ""
            binding.status.text = title
            binding.status.setTextColor(titleColor)
            // The status colour also tints the icon through a colour filter.
            binding.image.setColorFilter(titleColor)
        }

    override fun onItemClick(consignment: Consignment?, vararg views: View?) {
        // Falls back to the bound consignment when none is passed, and sends a single null view
        // instead of the views it received.
        trackItemListener?.onItemClick(consignment ?: offlineConsignment, null)
    }

    override fun setSwiped(consignment: Consignment?, swiped: Boolean) {
        trackItemListener?.setSwiped(consignment ?: offlineConsignment, swiped)
    }

    /**
     * Picks the largest whole unit, rounding down: 150000 ms is under an hour, so 150000 / 60000
     * gives 2 minutes. Anything up to one minute, including a negative gap, reads as just now.
     */
    fun formatElapsedTime(timeInMillis: Long): String {
        return when {
            timeInMillis <= TimeUnit.MINUTES.toMillis(1) -> context.getString(R.string.just_now)
            timeInMillis < TimeUnit.HOURS.toMillis(1) -> {
                val minutes = timeInMillis.div(TimeUnit.MINUTES.toMillis(1)).toInt()
                context.resources.getQuantityString(R.plurals.minutes_ago, minutes, minutes)
            }
            timeInMillis < TimeUnit.DAYS.toMillis(1) -> {
                val hours = timeInMillis.div(TimeUnit.HOURS.toMillis(1)).toInt()
                context.resources.getQuantityString(R.plurals.hours_ago, hours, hours)
            }
            else -> {
                val days = timeInMillis.div(TimeUnit.DAYS.toMillis(1)).toInt()
                context.resources.getQuantityString(R.plurals.days_ago, days, days)
            }
        }
    }

    var trackItemListener: TrackItemListener? = null

    private fun bindViews(): TrackListOfflineItemBinding {
        val binding = TrackListOfflineItemBinding.inflate(LayoutInflater.from(context), this)
        // Forwards whatever consignment is bound at the moment of the click.
        binding.cardView.clicks().subscribe {
            onItemClick(offlineConsignment, this)
        }
        binding.cardView.longClicks().subscribe {
            // Only the remove button acts, calling setSwiped with clearSwipeView false; cancel
            // just closes the dialog.
            CustomDialogBuilder(context).apply {
                setMessageRes(R.string.consignment_details_delete_single_item)
                positiveButtonResColored(R.string.remove, R.color.AP_Color_Crimson) {
                    setSwiped(offlineConsignment, false)
                }
                setNegativeButtonRes(R.string.cancel, null)
                show()
            }
        }
        // Toothpick opens the rootscope and appscope chain if it is not already open, then injects
        // this view from it.
        Toothpick.inject(this, Toothpick.openScopes("rootscope", "appscope"))
        return binding
    }

}
