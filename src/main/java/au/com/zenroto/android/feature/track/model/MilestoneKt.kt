/*
 * Supplies status text constants and a factory for a placeholder milestone named and marked
 * Pending.
 */
@file:JvmName("MilestoneKt")

package au.com.zenroto.android.feature.track.model

const val STATUS_PENDING_TEXT = "Pending"
const val STATUS_CURRENT_TEXT = "Current"

fun pendingMilestone(): Milestone = Milestone().apply {
    name = "Pending"
    status = "Pending"
}
