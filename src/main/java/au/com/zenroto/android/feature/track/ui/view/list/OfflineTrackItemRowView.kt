/*
 * Renders one offline consignment as a card. Assigning offlineConsignment sets the status text,
 * icon, tint, hint or elapsed-time line and divider from the first matching flag, in the order
 * invalid, unconfirmed, offline, untrackable. Taps go through onItemClicked, and long presses go
 * through a confirmation dialog; both forward to trackItemListener. The row also implements
 * TrackItemListener itself, substituting its own consignment when handed null.
 */
package au.com.zenroto.android.feature.track.ui.view.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.ui.dialog.CustomDialogBuilder
import au.com.zenroto.android.feature.base.ui.view.setDefaultStyledText
import au.com.zenroto.android.feature.track.model.Consignment
import au.com.zenroto.android.feature.track.model.OfflineConsignment
import au.com.zenroto.android.feature.track.ui.databinding.TrackListOfflineItemBinding
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.longClicks
import toothpick.Toothpick

/**
 * Custom view to display an offline consignment together with its execution status.
 */

class OfflineTrackItemRowView(context: Context) : RelativeLayout(context), TrackItemListener {
	val binding = TrackListOfflineItemBinding.inflate(LayoutInflater.from(context), this)

	/**
	 * Assigning re-renders every bound view. null falls to the last branch, with a timestamp of 0
	 * and an empty tracking number.
	 */
	var offlineConsignment: OfflineConsignment? = null
		set(value) {
			field = value
			// Defaults to a warning icon in grey with no status text; only the offline branch
			// changes the icon and colour.
			var timestamp :Long = 0
			var status: CharSequence = ""
			var imageResource = R.drawable.ic_warning
			var textColor = context.resources.getColor(R.color.AP_Color_Grey_Text)

			// Check for consignment execution status and render UI accordingly.
			if (offlineConsignment?.isInvalid == true) {
				status = context.getString(R.string.track_offline_status_invalid)
				// Prefers executedAt, then createdAt, then 0.
				timestamp = value?.executedAt ?: value?.createdAt ?: 0

				binding.trackingNumberTimestamp.setDefaultStyledText(
					R.string.track_offline_invalid_hint,
					R.string.track_offline_learn_more_link
				)
				binding.divider.visibility = VISIBLE

			} else if (offlineConsignment?.isUnconfirmed == true) {
				status = context.getString(R.string.track_offline_status_unconfirmed)
				timestamp = value?.executedAt ?: value?.createdAt ?: 0

				// Elapsed time runs from the chosen timestamp to now; for example, 150,000 ms ago
				// formats as 2 minutes.
				binding.trackingNumberTimestamp.text = context.getString(
					R.string.last_updated_ago,
					formatElapsedTime(System.currentTimeMillis() - timestamp)

				)
				binding.divider.visibility = GONE
			} else if (offlineConsignment?.isOffline == true) {
				status = context.getString(R.string.track_offline_status_offline)
				imageResource = R.drawable.ic_offline
				textColor = context.resources.getColor(R.color.AP_Color_Blue)
				timestamp = value?.executedAt ?: value?.createdAt ?: 0

				binding.trackingNumberTimestamp.text = context.getString(R.string.track_offline_status_offline_pending)
				binding.divider.visibility = VISIBLE
			} else if (offlineConsignment?.isUntrackable == true) {
				status = context.getString(R.string.track_offline_status_untrackable)
				timestamp = value?.executedAt ?: value?.createdAt ?: 0
				binding.trackingNumberTimestamp.setDefaultStyledText(
					R.string.track_offline_status_untrackable_hint,
					R.string.track_offline_learn_more_link
				)
				binding.divider.visibility = VISIBLE
			} else {
				timestamp = value?.executedAt ?: value?.createdAt ?: 0
				binding.trackingNumberTimestamp.text = context.getString(
					R.string.last_updated_ago,
					formatElapsedTime(System.currentTimeMillis() - timestamp)

				)
				binding.divider.visibility = GONE
			}
			binding.trackingNumber.text = offlineConsignment?.id ?: ""
			binding.statusTextView.text = status
			binding.statusTextView.setTextColor(textColor)
			// The icon and the status text share one tint colour.
			binding.imageView.setImageDrawable(resources.getDrawable(imageResource))
			binding.imageView.setColorFilter(textColor)
		}

	var trackItemListener: TrackItemListener? = null

	init {
		// A tap routes through onItemClicked, which drops the root view passed here.
		binding.cardView.clicks()
			.subscribe {
				onItemClicked(offlineConsignment, binding.root)
			}

		// A long press removes nothing itself. Only confirming Remove reports onItemChecked with
		// true for this consignment, and Cancel does nothing.
		binding.cardView.longClicks()
			.subscribe {
				CustomDialogBuilder(context).apply {
					setMessage(R.string.consignment_delete_offline_message)
					setPositiveButton(R.string.remove, R.color.AP_Color_Button_Primary) { _ ->
						trackItemListener?.onItemChecked(offlineConsignment, true)
					}
					setNegativeButton(R.string.cancel, null)
				}.show()
			}

		// Opens the named scopes and injects this view once, at construction.
		Toothpick.inject(this, Toothpick.openScopes("rootscope", "appscope"))
	}

	/**
	 * The long parameter is the checked flag; a null consignment is replaced by this row's own.
	 */
	override fun onItemChecked(consignment: Consignment?, long: Boolean) {
		trackItemListener?.onItemChecked(consignment ?: offlineConsignment, long)
	}

	/**
	 * Any views passed in are dropped, and a single null view is forwarded instead.
	 */
	override fun onItemClicked(consignment: Consignment?, vararg parcelLocker: View?) {
		trackItemListener?.onItemClicked(consignment ?: offlineConsignment, null)
	}

	/**
	 * Returns elapsed time since last tapped in plural format.
	 */
	private fun formatElapsedTime(elapsedTime: Long): String {
		// Up to 60,000 ms counts as just now, so negative values from future timestamps land here
		// too. Counts are floored, so 5,400,000 ms gives 1 hour and 90,000,000 ms gives 1 day.
		return if (elapsedTime <= 60 * 1000) { // less than or equal to 1 minute.
			context.getString(R.string.just_now)
		} else if (elapsedTime < 60 * 60 * 1000) { // less than 1 hour
			val minutes = (elapsedTime / (60 * 1000)).toInt()
			context.resources.getQuantityString(
				R.plurals.minutes_ago, minutes,
				minutes
			)
		} else if (elapsedTime < 24 * 60 * 60 * 1000) { // less than 24 hours
			val hours = (elapsedTime / (60 * 60 * 1000)).toInt()
			context.resources.getQuantityString(
				R.plurals.hours_ago, hours,
				hours
			)
		} else { // 24 hours or more
			val days = (elapsedTime / (24 * 60 * 60 * 1000)).toInt()
			context.resources.getQuantityString(
				R.plurals.days_ago, days,
				days
			)
		}
	}
	companion object {
		const val defaultValue = 0
	}
}
