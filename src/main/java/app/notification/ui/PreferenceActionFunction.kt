/*
 * Holds one callable whose kind selects one of four actions: toggle a boolean state around a
 * callback, open a web address from an activity, switch one notification setting, or update survey
 * state after a reason check. The fields first, second and flag carry different types for each
 * kind and are cast only when invoke runs, so a kind paired with the wrong arguments fails with a
 * cast exception.
 */
package app.notification.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import au.com.zenroto.android.feature.notificationpreference.ui.screen.NotificationPreferenceContract
import au.com.zenroto.android.feature.notificationpreference.ui.screen.NotificationPreferenceUiContainer
import au.com.zenroto.android.feature.nps.model.NPSResult
import au.com.zenroto.android.feature.nps.ui.screen.NPSUiContract

internal class PreferenceActionFunction(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val flag: Boolean,
) : (Any?) -> Any? {

    /**
     * Builds kind 2, where first is the container, second is the setting id and flag is the new
     * enabled value.
     */
    constructor(container: NotificationPreferenceUiContainer, key: String, newValue: Boolean) : this(
        kind = 2,
        first = container,
        second = key,
        flag = newValue,
    )

    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            // The state shows the inverted value only while the callback runs and then returns to
            // flag; with flag false, the callback receives true and the state ends false.
            val next = !flag
            val status = first as MutableState<Boolean>
            status.value = next
            (second as (Boolean) -> Unit)(next)
            status.value = flag
            Unit
        }
        1 -> {
            val address = first as String
            val activity = second as Activity
            try {
                if (flag) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setData(Uri.parse(address))
                    activity.startActivity(intent)
                    activity.finish()
                } else {
                    val uri = Uri.parse("http://play.google.com/store/apps/details?id=au.com.zenroto.android")
                    activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
                    activity.finish()
                }
            } catch (exc: ActivityNotFoundException) {
                // If no activity can handle the address, the error is only printed and the current
                // activity is not finished, because finish comes after startActivity.
                exc.printStackTrace()
            }
        }
        2 -> {
            val state = input as NotificationPreferenceContract.State
            val id = second as String
            // Every entry whose id matches gets the new value, duplicates included; with no match,
            // the copy holds the same entries.
            val rebuilt = state.settings.map { entry ->
                if (entry.id == id) entry.copy(enabled = flag) else entry
            }
            state.copy(settings = rebuilt)
        }
        else -> {
            val state = input as NPSUiContract.State
            // Only a passing check stores the result built from first and second and moves to page
            // 2; a failing check changes nothing else.
            if (flag) {
                state.copy(
                    hasReasonError = false,
                    npsResult = NPSResult(null, first as Int?, second as String),
                    currentPage = 2,
                )
            } else {
                state.copy(hasReasonError = true)
            }
        }
    }
}
