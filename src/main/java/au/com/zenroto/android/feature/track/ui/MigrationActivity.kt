package au.com.zenroto.android.feature.track.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import au.com.zenroto.android.feature.authentication.data.ISessionManager
import au.com.zenroto.android.feature.base.net.exception.HttpCodeException
import au.com.zenroto.android.feature.base.ui.activity.KBaseActivity
import au.com.zenroto.android.feature.base.ui.dialog.CustomDialogBuilder
import au.com.zenroto.android.feature.track.data.TrackManager
import au.com.zenroto.android.feature.track.migrate.data.ScenarioMigrationManager.When
import au.com.zenroto.android.feature.track.model.OperationReport
import au.com.zenroto.android.feature.track.ui.databinding.ActivityMigrationBinding
import io.reactivex.rxjava3.core.Completable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

/**
 * Shows the progress of migrating tracked consignments before the user proceeds with the app.
 */

class MigrationActivity : KBaseActivity() {

    companion object {
        /**
         * Same value as Activity.RESULT_CANCELED.
         */
        const val ZERO = 0
    }

    @Inject
    lateinit var trackManager: TrackManager

    @Inject
    lateinit var sessionManager: ISessionManager

    private lateinit var binding: ActivityMigrationBinding
    private var totalConsignmentsText: String? = null
    private var startTimeMillis: Long = 0
    private var report: OperationReport? = null
    override val analyticsTrackRes: Int
        get() = R.string.analytic_migration

    override fun setUpContent(savedInstanceState: Bundle?) {
        binding = ActivityMigrationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        appBarLayout.visibility = View.GONE
        window?.statusBarColor = getColor(R.color.horizon)
        val progressDrawable = AnimatedVectorDrawableCompat.create(
            this,
            R.drawable.ic_truck_loading
        )!!
        binding.trackProgressImage.setImageDrawable(progressDrawable)
        progressDrawable.start()

        // Start of the visible progress period, used by moveForward to keep the screen up for at
        // least 2 seconds.
        startTimeMillis = System.currentTimeMillis()

        trackManager.trackMigrationManager
            .anonTrackBatchMigration
            .reportSubject
            .compose(defaultOptions())
            .autoDisposable()
            .subscribe(
                { r ->
                    report = r
                    // Max is set before progress so the new count is not clamped to the previous
                    // maximum.
                    binding.progress.max = r.totalConsignments
                    binding.progress.progress = r.actionedConsignments
                    binding.progressUpdate.text = getString(
                        R.string.progress_update,
                        r.actionedConsignments,
                        r.totalConsignments.toString()
                    )
                    // Read emptiness before overwriting; the text is empty only until the first
                    // report arrives, so the total is tracked once, on that report.
                    val isFirstPageScanned = TextUtils.isEmpty(totalConsignmentsText)
                    totalConsignmentsText = r.totalConsignments.toString()
                    if (isFirstPageScanned) {
                        trackTotalConsignments()
                    }
                }
            ) { throwable -> Timber.e(throwable) }

        trackManager.trackMigrationManager.migrate(When.LOGGING_IN, trackManager)
            .compose(defaultOptions())
            .autoDisposable()
            .subscribe({
                    setResult(ZERO)
                    moveForward()
                },
                { err ->
                    Timber.e(err)
                    if (err is HttpCodeException) {
                        // The result stays 0 (RESULT_CANCELED), since this path never calls
                        // moveForward, which would set RESULT_OK.
                        setResult(ZERO)

                        // Log out after an HTTP error
                        sessionManager.logout()
                            .compose(defaultOptions())
                            .autoDisposable()
                            .subscribe({}, { throwable -> Timber.e(throwable) })
                        trackState(R.string.analytic_status, R.string.analytic_migration_status_connection)
                        CustomDialogBuilder(this).apply {
                            setMessage(R.string.track_migration_connection_error)
                            setPositiveButton(R.string.ok_label) { _, _ ->
                                finish()
                            }
                            setCancelable(cancelable = false)
                        }.show()
                    } else {
                        // Non-HTTP errors still continue; moveForward decides between success and
                        // the failure dialog from the last report.
                        moveForward()
                    }
                }
            )
    }

    fun trackTotalConsignments() {
        // Skipped until a report has supplied the total, so no empty total is sent.
        if (totalConsignmentsText.isNullOrEmpty()) return
        analyticsManager.trackNamedStateWithData(
            getString(analyticsTrackRes),
            HashMap<String, String?>().apply {
                put(getString(R.string.analytic_total_consignments), totalConsignmentsText)
            } as Map<String, Any>,
            analyticsTrackRes
        )
    }

    @SuppressLint("AutoDispose")
    fun moveForward() {
        setResult(RESULT_OK)

        val r = report
        // A null report means no progress was ever emitted, and that is handled like a failed
        // migration.
        if (r != null && r.failedConsignments == 0) {
            trackState(R.string.analytic_migration_complete)
            val endTimeMillis = System.currentTimeMillis()
            val elapsed = endTimeMillis - startTimeMillis
            // For example, 500 ms elapsed means waiting another 1500 ms before finishing.
            if (elapsed < 2000) {
                // Allow the user to see the progress for 2 seconds at minimum
                val millis2Wait: Long = 2000L - elapsed
                Completable.timer(millis2Wait, TimeUnit.MILLISECONDS)
                    .subscribe({ finish() }) { throwable -> Timber.e(throwable) }
            } else {
                finish()
            }
        } else {
            trackState(R.string.analytic_status, R.string.analytic_migration_status_incomplete)
            CustomDialogBuilder(this).apply {
                setMessage(R.string.failure_consignment_migration)
                setPositiveButton(R.string.ok_label) { _, _ ->
                    finish()
                }
                setCancelable(cancelable = false)
            }.show()
        }
    }

    /**
     * Back presses are swallowed so the user cannot leave while the migration runs.
     */
    override fun onBackPressed() {
        // no-op
    }

    override fun trackAction(vararg actionResId: Int) {
        analyticsManager.trackNamedActionWithData(
            getString(analyticsTrackRes),
            HashMap<String, String?>().apply {
                // Before the first report the total is null, and the null is put in the map as is.
                put(getString(R.string.analytic_total_consignments), totalConsignmentsText)
            } as Map<String, Any>,
            *actionResId
        )
    }

    override fun trackState(vararg stateResId: Int) {
        analyticsManager.trackNamedStateWithData(
            getString(analyticsTrackRes),
            HashMap<String, String?>().apply {
                put(getString(R.string.analytic_total_consignments), totalConsignmentsText)
            } as Map<String, Any>,
            *stateResId
        )
    }
}
