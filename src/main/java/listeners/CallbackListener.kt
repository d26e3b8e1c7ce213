/*
 * A single adapter serves as an activity-result callback, a task success listener and a task
 * continuation, and kind decides which types the untyped target and value are cast to.
 * onActivityResult handles a StartActivity result for kind 1 and otherwise a location permission
 * map for NotificationPreferencesActivity. then handles a Crashlytics report task for kind 6,
 * counts down a latch for kind 7, and otherwise runs a Runnable. The casts are unchecked, so a
 * kind paired with the wrong target or value fails with a ClassCastException at the cast.
 */
package listeners

import android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.state.reducer.DeliveryStateReducer
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.app.ui.StartActivity
import au.com.zenroto.android.feature.notificationpreference.ui.NotificationPreferencesActivity
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId
import java.util.concurrent.CountDownLatch

class CallbackListener(
    val target: Any,
    val kind: Int,
) : ActivityResultCallback<Any?>,
    OnSuccessListener<Any>,
    Continuation<Any, Any?> {
    override fun onActivityResult(value: Any?) {
        with(target) {
            when (kind) {
                1 -> {
                    value as ActivityResult?
                    if (value != null) {
                        when (value.resultCode) {
                            // Only result code 11235 is acted on, by starting the activity's
                            // intentToProceed and finishing StartActivity. Any other code, or a
                            // null result, does nothing.
                            11235 -> {
                                (this as StartActivity).startActivity(
                                    (this).intentToProceed
                                )
                                (this).finish()
                            }
                        }
                    }
                }

                else -> {
                    value as Map<String, Boolean>
                    // The value is read as a map from permission name to granted flag. If the map
                    // has no fine-location entry, the block below is skipped.
                    val key = value.entries.firstOrNull {
                        it.key == ACCESS_FINE_LOCATION
                    }
                    this as NotificationPreferencesActivity
                    key?.let {
                        if (key.value) {
                            (this as NotificationPreferencesActivity).trackState(R.string.fine_permission_success)
                            // Background location is requested as a second step, only after fine
                            // location is granted and only on API 29 (Q) and above.
                            if (SDK_INT >= Build.VERSION_CODES.Q) {
                                (this).permissionLauncher.launch(
                                    arrayOf(ACCESS_BACKGROUND_LOCATION)
                                )
                            }
                        } else
                            showSettingAfterDenyDialog()
                    }
                    // The background-location entry is checked separately from the fine-location
                    // one, so each denied entry shows the settings dialog on its own.
                    if (SDK_INT >= Build.VERSION_CODES.Q) {
                        val key = value.entries.firstOrNull {
                            it.key == ACCESS_BACKGROUND_LOCATION
                        }
                        key?.let {
                            if (key.value.not())
                                showSettingAfterDenyDialog()
                        }
                    }
                }
            }

        }
    }

    /**
     * Kind 4 forwards the value to a DeliveryStateReducer. Every other kind forwards it to a
     * one-argument function.
     */
    override fun onSuccess(value: Any?) {
        when (kind) {
            // The value is asserted non-null for the reducer, so a null success result throws a
            // NullPointerException here.
            4 -> (target as DeliveryStateReducer).invoke(value!!)
            else -> (target as (Any?) -> Any?).invoke(value)
        }
    }

    /**
     * Whatever this returns becomes the result of the continuation task.
     */
    override fun then(task: Task<Any>): Any? = with(target) {
        when (kind) {
            6 -> {
                // This flag starts true and is cleared only when the report task failed. A
                // successful task returns true even if the report file could not be deleted.
                var taskSuccessful = true
                with(task as Task<CrashlyticsReportWithSessionId>) {
                    if (isSuccessful) {
                        val reportFile = result.reportFile
                        val deleted = reportFile.delete()
                        if (deleted)
                            reportFile.path
                        else
                            Logger.getLogger().w(
                                "Crashlytics could not delete report file: " + reportFile.path
                            )
                    } else {
                        // The task's failure cause is logged along with the warning.
                        Logger.getLogger().w(
                            "Crashlytics report could not be enqueued to DataTransport",
                            exception
                        )
                        taskSuccessful = false
                    }
                }
                taskSuccessful
            }

            // Counting down releases any thread waiting on the latch; the continuation then yields
            // null.
            7 -> {
                this as CountDownLatch
                countDown()
                null
            }

            else -> {
                (this as Runnable).run()
                // Return a successful task.
                Tasks.forResult(null)
            }
        }
    }
}
