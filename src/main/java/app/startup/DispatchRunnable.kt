/*
 * Runs one deferred action chosen by kind: deliver a synchronous or failed activity result to a
 * registry, build event rows for a track history view, or forward a camera capture failure or
 * completion to a callback. The meaning of code and payload depends on kind, as a request code, a
 * row count or an int passed through to the callback. For kind 3, the rows are built wherever run
 * is called, and only the finished array is posted.
 */
package app.startup

import app.dispatch.TaskRunnable
import android.content.Intent
import android.content.IntentSender
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.CameraCaptureFailure
import androidx.camera.core.impl.CameraCaptureResult
import androidx.viewbinding.ViewBindings
import au.com.zenroto.android.feature.track.R
import au.com.zenroto.android.feature.track.model.Detail
import au.com.zenroto.android.feature.track.ui.view.details.ExpandableTrackHistoryView

class DispatchRunnable private constructor(
    private val kind: Int,
    private val code: Int,
    private val target: Any,
    private val payload: Any?,
) : Runnable {

    /**
     * Track-history form, where code is the number of rows to build and payload is the detail
     * whose events fill them.
     */
    constructor(code: Int, target: ExpandableTrackHistoryView, payload: Detail) : this(
        3,
        code,
        target,
        payload,
    )

    /**
     * Generic form for the other kinds; its parameter order differs from the private constructor,
     * so arguments must not be swapped.
     */
    constructor(target: Any, code: Int, kind: Int, payload: Any?) : this(kind, code, target, payload)

    override fun run() {
        when (kind) {
            1 -> (target as ActivityResultRegistry).dispatchResult(code, (payload as ActivityResultContract.SynchronousResult<*>).value)
            // The result code passed is 0, and the intent carries the send exception, which may be
            // null, under the contract's extra key.
            2 -> (target as ActivityResultRegistry).dispatchResult(
                code,
                0,
                Intent()
                    .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", payload as IntentSender.SendIntentException?),
            )
            3 -> {
                // Inflates one row per event and hands the rows to the view on the main thread
                val result = SparseArray<LinearLayout>()
                val view = target as ExpandableTrackHistoryView
                var i = 0
                // Rows are built for indexes 0 through code - 1, and each row is inflated before
                // its event is read.
                while (true) {
                    if (i >= code) break
                    val rowView = LayoutInflater.from(view.context)
                        .inflate(R.layout.view_track_event_holder, null, false)
                    val root = rowView as LinearLayout
                    // All three child views must exist; a missing one throws a
                    // NullPointerException naming its id, which ends the loop so nothing is
                    // posted.
                    val dateView = ViewBindings.findChildViewById<TextView>(rowView, R.id.event_date)
                    if (dateView != null) {
                        val locationView = ViewBindings.findChildViewById<TextView>(rowView, R.id.event_location)
                        if (locationView != null) {
                            val headerView = ViewBindings.findChildViewById<TextView>(rowView, R.id.header)
                            if (headerView != null) {
                                val detail = payload as Detail
                                val events = detail.events
                                // With null or empty events, each row is inflated but not stored,
                                // so the array stays empty while i still counts up to code.
                                if (events != null && events.size > 0) {
                                    val event = events[i]
                                    headerView.text = event.description
                                    locationView.text = event.location
                                    // A null location hides its view, and a null date is formatted
                                    // from an empty string.
                                    locationView.visibility = if (event.location == null) View.GONE else View.VISIBLE
                                    dateView.text = view.dateUtil.getFormattedEventDate(
                                        view.context,
                                        event.localeDateTime ?: "",
                                    )
                                    // Keys follow event positions; with code 3 and three events,
                                    // the array holds keys 0, 1 and 2.
                                    result.put(i, root)
                                }
                                i += 1
                                continue
                            } else {
                                throw NullPointerException("Missing required view with ID: " + rowView.resources.getResourceName(R.id.header))
                            }
                        } else {
                            throw NullPointerException("Missing required view with ID: " + rowView.resources.getResourceName(R.id.event_location))
                        }
                    } else {
                        throw NullPointerException("Missing required view with ID: " + rowView.resources.getResourceName(R.id.event_date))
                    }
                }
                Handler(Looper.getMainLooper()).post(TaskRunnable(26, view, result))
            }
            // Kind 4 reports a failure; kind 0 and any other unlisted kind fall through to
            // completion and need a CameraCaptureResult payload.
            4 -> (target as CameraCaptureCallback).onCaptureFailed(code, payload as CameraCaptureFailure)
            else -> (target as CameraCaptureCallback).onCaptureCompleted(code, payload as CameraCaptureResult)
        }
    }
}
