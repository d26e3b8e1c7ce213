/*
 * Builds a placeholder milestone whose name and status are both "Pending".
 */
@file:JvmName("MilestoneKt")

package au.com.zenroto.android.feature.track.model.domain

const val STATUS_CURRENT_TEXT = "Current"
const val STATUS_PENDING_TEXT = "Pending"

fun pendingMilestone(): Milestone = MilestoneImpl(name = STATUS_PENDING_TEXT, status = STATUS_PENDING_TEXT)
