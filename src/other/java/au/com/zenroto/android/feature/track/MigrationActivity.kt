/*
 * Shows a blocking progress screen while track data migrations run at login, then closes with a
 * result. doOnCreate subscribes to the batch migration's report stream, which drives the progress
 * bar and text and caches the latest OperationReport and consignment count. It also starts
 * runMigrations for LOGGING_IN. Completion, or any non-HTTP error, goes to moveForward: a report
 * with zero failures finishes the screen after it has been shown for at least two seconds, and
 * anything else shows a non-cancelable warning dialog. An HttpCodeException instead logs the user
 * out and shows a forced-logout dialog. Every analytics call attaches the cached consignment count
 * through buildConsignmentDetails.
 */
package au.com.zenroto.android.feature.track

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import au.com.zenroto.android.feature.authentication.service.ISessionManager
import au.com.zenroto.android.feature.base.activity.KBaseActivity
import au.com.zenroto.android.feature.base.dialog.CustomDialogBuilder
import au.com.zenroto.android.feature.base.net.exception.HttpCodeException
import au.com.zenroto.android.feature.track.databinding.ActivityMigrationBinding
import au.com.zenroto.android.feature.track.migrate.ScenarioMigrationManager.When
import au.com.zenroto.android.feature.track.model.domain.OperationReport
import au.com.zenroto.android.feature.track.service.TrackManager
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.HashMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import logout.LogoutCallable
import timber.log.Timber

class MigrationActivity : KBaseActivity() {

    @Inject
    lateinit var sessionManager: ISessionManager

    @Inject
    lateinit var trackManager: TrackManager

    val analyticsTrackResId = au.com.zenroto.android.R.string.analytics_migration
    /**
     * Set once in doOnCreate; moveForward subtracts it from the current time to work out the
     * minimum display delay.
     */
    var startTimeMillis = 0L
    lateinit var binding: ActivityMigrationBinding

    /**
     * Latest progress report, null until the first emission. moveForward treats a null report like
     * a failed one and shows the warning dialog.
     */
    var report: OperationReport? = null
    /**
     * Null until the first report arrives. It serves as both the analytics value and the marker
     * that the count has already been sent.
     */
    var consignmentCountText: String ?= null


    override fun doOnCreate(savedInstanceState: Bundle?) {
        binding = ActivityMigrationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        hideToolbar()
        window?.statusBarColor = ContextCompat.getColor(this, au.com.zenroto.android.R.color.AP_Color_Background)

        // Prepare animation
        val avdc = AnimatedVectorDrawableCompat.create(this, au.com.zenroto.android.R.drawable.ic_clock)
        binding.imageView.setImageDrawable(avdc)
        avdc?.start()

        // Start time, used to keep the screen open for at least 2 seconds after a successful migration
        startTimeMillis = System.currentTimeMillis()

        // Show the migration progress
        trackManager.trackMigrationManager.anonTrackBatchMigration
                .reportSubject
                .compose(defaultOptions())
                .autoDisposeObservable()
                .subscribe({ 
                    // Use tracking data to show progress
                    report = it
                    binding.progressBar.max = it.totalConsignments
                    binding.progressBar.progress = it.actionedConsignments
                    val progressText = getString(au.com.zenroto.android.R.string.hang_tight_text_progress,
                            it.actionedConsignments,
                            it.totalConsignments.toString())
                    binding.progressText.text = progressText

                    // Read before the field is overwritten below, so only the first emission sends
                    // the count. TextUtils.isEmpty returns true for null.
                    val firstTimeSettingConsignmentCount = TextUtils.isEmpty(consignmentCountText)

                    // Store the consignment count for the analytics
                    consignmentCountText = it.totalConsignments.toString()

                    // If this is the first time setting the consignment count then analytics to be sent out
                    if (firstTimeSettingConsignmentCount) {
                        trackConsignmentCount()
                    }

                }, { Timber.e(it) })

        // Actual migrations
        trackManager.trackMigrationManager.runMigrations(When.LOGGING_IN, trackManager)
                .compose(defaultOptions())
                .autoDispose()
                .subscribe({
                    // Migrations completed; moveForward picks success or partial failure from the
                    // cached report.
                    moveForward()
                }, { // onError
                    Timber.e(it)
                    // Only HTTP errors force a logout. Any other error falls through to
                    // moveForward, which shows the warning dialog if no report has arrived or
                    // failures were counted.
                    if (it is HttpCodeException) {
                        // Set before logout so the caller sees a cancel, since this path never
                        // calls moveForward.
                        setResult(RESULT_CANCELED)
                        // The logout call is not awaited. The dialog below appears straight away,
                        // whatever the logout outcome.
                        sessionManager.logout2().compose(defaultOptions()).autoDispose()
                                .subscribe(LogoutCallable(), { throwable ->
                                    Timber.e(throwable)
                                })
                        trackState(au.com.zenroto.android.R.string.analytics_alert, au.com.zenroto.android.R.string.analytics_migration_complete_fail)
                        CustomDialogBuilder(this)
                                .setMessageRes(au.com.zenroto.android.R.string.hang_tight_wrong_force_logout)
                                .positiveButtonRes(au.com.zenroto.android.R.string.ok) {
                                    trackAction(
                                            au.com.zenroto.android.R.string.analytics_alert,
                                            au.com.zenroto.android.R.string.analytics_migration_complete_fail,
                                            au.com.zenroto.android.R.string.analytics_button,
                                            au.com.zenroto.android.R.string.analytics_ok
                                    )
                                    // OK is the only way out, because the dialog is not cancelable
                                    // and back is disabled.
                                    finish()
                                }
                                .setCancelable(false).show()
                    } else {
                        moveForward()
                    }
                })
    }

    override fun getAnalyticsTrackRes() = analyticsTrackResId

    /**
     * Returns early so no analytics event is sent before a report has supplied a count.
     */
    override fun trackConsignmentCount() {
        // The consignment count may not be available yet.
        if (TextUtils.isEmpty(consignmentCountText)) {
            return
        }
        analyticsParams().trackState(analyticsScreenName, buildConsignmentDetails(), analyticsTrackResId)
    }

    override fun trackAction(vararg actionResId:Int) {
        analyticsParams().trackAction(getString(analyticsTrackResId), buildConsignmentDetails(), *actionResId)
    }

    override fun trackState(vararg stateResId:Int) {
        analyticsParams().trackState(getString(analyticsTrackResId), buildConsignmentDetails(), *stateResId)
    }

    /**
     * Builds a single-entry map. Its value is null if no report has arrived yet, for example when
     * migrations fail before any progress is emitted.
     */
    fun buildConsignmentDetails(): HashMap<String, String?> {
        val detailsMap = hashMapOf<String, String?>()
        val consignmentCountKey = getString(au.com.zenroto.android.R.string.analytics_track_details_consignment_count)
        detailsMap[consignmentCountKey] = consignmentCountText
        return detailsMap;
    }

    @SuppressLint("AutoDispose")
    fun moveForward() {
        // RESULT_OK is set on both the success path and the partial-failure path. Only the HTTP
        // error branch in doOnCreate returns RESULT_CANCELED.
        setResult(RESULT_OK)

        // Only finish if there are no failures.  Otherwise display a warning message.
        report?.let {
            if (it.failedConsignments == 0) {
                trackState(au.com.zenroto.android.R.string.analytics_success)

                // Keep the screen open for at least 2 seconds.
                val timeElapsedMillis = System.currentTimeMillis()-startTimeMillis
                // For example, if 700 ms have passed, a 1300 ms timer is started. If 2500 ms have
                // passed, the result is -500 and the screen finishes at once.
                val remainderMillis = 2000L - timeElapsedMillis

                if (remainderMillis > 0) {
                    // The timer runs on the computation scheduler and calls finish from there. It
                    // is not tied to autoDispose, as the SuppressLint annotation on this method
                    // allows.
                    Completable.timer(remainderMillis, TimeUnit.MILLISECONDS, Schedulers.computation())
                            .subscribe({
                                finish()
                            }, { error -> Timber.e(error) })
                } else {
                    finish()
                }

                return
            }
        }

        // Display the alert message.
        trackState(au.com.zenroto.android.R.string.analytics_alert,
                au.com.zenroto.android.R.string.analytics_migration_partial_fail)

        // Reached when failedConsignments is above zero or no report exists. The user must press
        // OK to continue.
        CustomDialogBuilder(this)
                .setMessageRes(au.com.zenroto.android.R.string.hang_tight_wrong_proceed)
                .positiveButtonRes(au.com.zenroto.android.R.string.ok) {
                    trackAction(au.com.zenroto.android.R.string.analytics_alert,
                            au.com.zenroto.android.R.string.analytics_migration_partial_fail,
                            au.com.zenroto.android.R.string.analytics_button,
                            au.com.zenroto.android.R.string.analytics_ok)
                    finish()
                }
                .setCancelable(false).show()
    }

    /**
     * Left empty so the user cannot leave until the migration flow itself calls finish.
     */
    override fun onBackPressed() {
        // Disables back button
    }

    companion object {
        /**
         * Has the same value as Activity.RESULT_CANCELED and is used as the result of the
         * forced-logout path.
         */
        const val RESULT_CANCELED = Activity.RESULT_CANCELED
    }
}
