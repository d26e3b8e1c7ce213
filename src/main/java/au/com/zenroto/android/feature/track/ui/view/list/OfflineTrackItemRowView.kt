package au.com.zenroto.android.feature.track.ui.view.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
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

	var offlineConsignment: OfflineConsignment? = null
		set(value) {
			// The field is set first, and the checks below use the getter, so they see the new
			// value.
			field = value
			// A missing executedAt falls back to createdAt, then 0; with 0 the elapsed time is the
			// whole epoch and shows in days.
			var timestamp :Long = 0
			var status: CharSequence = ""
			// The icon and colour defaults change only in the offline branch.
			var imageResource = 2131231315
			var textColor = context.resources.getColor(2131099670)

			// Check for consignment execution status and render UI accordingly.
			if (offlineConsignment?.isInvalid == true) {
				status = context.getString(2132019175)
				timestamp = value?.executedAt ?: value?.createdAt ?: 0

				binding.trackingNumberTimestamp.setDefaultStyledText(
					2132019167,
					2132019168
				)
				binding.divider.visibility = VISIBLE

			} else if (offlineConsignment?.isUnconfirmed == true) {
				status = context.getString(2132019182)
				timestamp = value?.executedAt ?: value?.createdAt ?: 0

				binding.trackingNumberTimestamp.text = context.getString(
					2132018386,
					formatElapsedTime(System.currentTimeMillis() - timestamp)

				)
				binding.divider.visibility = GONE
			} else if (offlineConsignment?.isOffline == true) {
				status = context.getString(2132019178)
				imageResource = 2131231210
				textColor = context.resources.getColor(2131099654)
				timestamp = value?.executedAt ?: value?.createdAt ?: 0

				binding.trackingNumberTimestamp.text = context.getString(2132019179)
				binding.divider.visibility = VISIBLE
			} else if (offlineConsignment?.isUntrackable == true) {
				status = context.getString(2132019184)
				timestamp = value?.executedAt ?: value?.createdAt ?: 0
				binding.trackingNumberTimestamp.setDefaultStyledText(
					2132019185,
					2132019168
				)
				binding.divider.visibility = VISIBLE
			} else {
				timestamp = value?.executedAt ?: value?.createdAt ?: 0
				binding.trackingNumberTimestamp.text = context.getString(
					2132018386,
					formatElapsedTime(System.currentTimeMillis() - timestamp)

				)
				binding.divider.visibility = GONE
			}
			binding.trackingNumber.text = offlineConsignment?.id ?: ""
			binding.statusTextView.text = status
			binding.statusTextView.setTextColor(textColor)
			binding.imageView.setImageDrawable(resources.getDrawable(imageResource))
			binding.imageView.setColorFilter(textColor)
		}

	var trackItemListener: TrackItemListener? = null

	init {
		// The row reports its own consignment; the view passed along is the root, not the card.
		binding.cardView.clicks()
			.subscribe {
				onItemClicked(offlineConsignment, binding.root)
			}

		// A long press asks for confirmation, and only the positive button reports checked as
		// true.
		binding.cardView.longClicks()
			.subscribe {
				CustomDialogBuilder(context).apply {
					setMessage(2132017971)
					setPositiveButton(2132019037, 2131099657) { _ ->
						trackItemListener?.onItemChecked(offlineConsignment, true)
					}
					setNegativeButton(2132017875, null)
				}.show()
			}

		Toothpick.inject(this, Toothpick.openScopes("rootscope", "appscope"))
	}

	/**
	 * A null consignment falls back to the one this row shows.
	 */
	override fun onItemChecked(consignment: Consignment?, long: Boolean) {
		trackItemListener?.onItemChecked(consignment ?: offlineConsignment, long)
	}

	override fun onItemClicked(consignment: Consignment?, vararg parcelLocker: View?) {
		// The views passed in are dropped; the listener always receives null.
		trackItemListener?.onItemClicked(consignment ?: offlineConsignment, null)
	}

	/**
	 * Returns elapsed time since last tapped in plural format.
	 */
	private fun formatElapsedTime(elapsedTime: Long): String {
		// Elapsed up to and including 60,000 ms uses the fixed string; a negative value from a
		// future timestamp lands here too.
		return if (elapsedTime <= 60 * 1000) { // less than or equal to 1 minute.
			context.getString(2132018378)
		} else if (elapsedTime < 60 * 60 * 1000) { // less than 1 hour
			// Whole units round down: 150,000 ms gives 2 minutes, 7,200,000 ms gives 2 hours.
			val minutes = (elapsedTime / (60 * 1000)).toInt()
			context.resources.getQuantityString(
				2131886084, minutes,
				minutes
			)
		} else if (elapsedTime < 24 * 60 * 60 * 1000) { // less than 24 hours
			val hours = (elapsedTime / (60 * 60 * 1000)).toInt()
			context.resources.getQuantityString(
				2131886081, hours,
				hours
			)
		} else { // 24 hours or more
			// 24*60*60*1000 is 86,400,000, which fits in an Int, so these products do not
			// overflow.
			val days = (elapsedTime / (24 * 60 * 60 * 1000)).toInt()
			context.resources.getQuantityString(
				2131886080, days,
				days
			)
		}
	}
	companion object {
		const val defaultValue = 0
	}
}
