/*
 * Updates the opening-status label each time a timestamp arrives: the point's hours are evaluated
 * against that time, and when a status results, its text and colour resources are applied to the
 * activity's label. A null status leaves the label untouched, so it keeps whatever it showed
 * before.
 */
package au.com.zenroto.android.feature.locations.ui

import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import au.com.zenroto.android.feature.locations.model.LocationPoint
import au.com.zenroto.android.feature.locations.ui.ktx.getOpeningStatus
import io.reactivex.rxjava3.functions.Consumer
import java.time.LocalDateTime

internal class DrawOpeningStatusConsumer(
    private val activity: FindLocationDetailsActivity,
    private val locationPoint: LocationPoint
) : Consumer<LocalDateTime> {

    override fun accept(time: LocalDateTime) {
        val hours = locationPoint.hours
        val openingStatus = time.getOpeningStatus(hours, activity, activity.dateUtil)
        openingStatus?.run {
            activity.binding.openingStatus.run {
                // Fade in only the first time the status is shown
                if (visibility != View.VISIBLE) {
                    alpha = 0f
                    animate()
                        .alpha(1f)
                        .setInterpolator(AccelerateDecelerateInterpolator())
                        .setDuration(200)
                        .start()
                }

                // Set only after the visibility check above, so the 200 ms fade runs only while
                // the label was still hidden and later ticks just update text and colour.
                visibility = View.VISIBLE
                text = activity.getString(textRes)
                setTextColor(activity.getColor(colorRes))
            }
        }
    }
}
