/*
 * Maps a milestone status text to a colour integer. The status is trimmed and compared, ignoring
 * case, against four fixed lists checked in the order green, orange, blue, purple. The first list
 * that holds it picks the colour resource, and any other status falls to grey. The resource is
 * resolved through DarkModeOption with the application context that init injects from the root
 * scope.
 */
package au.com.zenroto.android.feature.track.helper

import android.content.Context

import androidx.annotation.ColorInt

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.data.sharedprefs.DarkModeOption

import javax.inject.Inject

import toothpick.Toothpick
import toothpick.ktp.KTP

object ConsignmentMilestoneColorMapper {

    /**
     * Filled by the init block; mapMilestoneColor reads it, so injection must have succeeded
     * before the first call.
     */
    @Inject
    lateinit var applicationContext: Context

    init {
        Toothpick.inject(this, KTP.openRootScope())
    }

    private val greenMilestoneStatus = arrayOf(
        "AWAITING COLLECTION".trim(),
        "DELIVERED".trim()
    )
    private val orangeMilestoneStatus = arrayOf(
        "RETURNING TO SENDER".trim(),
        "POSSIBLE DELAY".trim(),
        "CONTACT SENDER".trim(),
        "UNSUCCESSFUL PICKUP".trim()
    )
    private val blueMilestoneStatus = arrayOf(
        "It's coming today".trim(),
        "It's on its way".trim(),
        "Attempted Delivery".trim(),
        "IN TRANSIT".trim()
    )
    private val purpleMilestoneStatus = arrayOf(
        "We've got it".trim(),
        "Being packed by sender".trim(),
        "Label created by sender".trim(),
        "Ready for processing".trim(),
        "It's being prepared".trim(),
        "Your parcel is coming".trim(),
        "DESPATCHED".trim(),
        "STARTED".trim(),
        "PROCESSING".trim()
    )

    /**
     * Exact match ignoring case: "delivered" matches "DELIVERED", but "DELIVERED TODAY" matches
     * nothing.
     */
    private fun contains(statuses: Array<String>, element: String): Boolean {
        return statuses.any { it.equals(element, ignoreCase = true) }
    }

    @ColorInt
    fun mapMilestoneColor(status: String) : Int {
        // Trimming here pairs with the trim on each list entry, so " In transit " still matches
        // the blue list.
        val sanitizedStatus = status.trim()
        val colorId = when {
            contains(greenMilestoneStatus, sanitizedStatus) -> R.color.milestone_green
            contains(orangeMilestoneStatus, sanitizedStatus) -> R.color.milestone_orange
            contains(blueMilestoneStatus, sanitizedStatus) -> R.color.milestone_blue
            contains(purpleMilestoneStatus, sanitizedStatus) -> R.color.milestone_purple
            else -> R.color.milestone_grey
        }

        return DarkModeOption.getInstance(applicationContext).getColor(colorId)
    }
}
