/*
 * Runs as a background coroutine worker that redraws every widget through APWidgetUpdater each
 * time the consignment stream emits. In init, the worker injects its dependencies by field from
 * the Toothpick root and app scopes, so they are set before doWork runs. The work ends
 * successfully only when the consignment stream completes, and any exception ends it as a failure.
 */
package au.com.zenroto.android.widget

import android.app.Application
import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import au.com.zenroto.android.feature.track.model.domain.Consignment
import au.com.zenroto.android.feature.track.service.ITrackManager

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.rx3.asFlow

import toothpick.Toothpick

class WidgetWorker(
    private val context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    @Inject
    lateinit var application: Application

    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher

    @Inject
    lateinit var trackManager: ITrackManager<Consignment>

    init {
        // The worker is built from only context and params, so the other dependencies are filled
        // in here from rootscope and its child appscope.
        Toothpick.inject(this, Toothpick.openScopes("rootscope", "appscope"))
    }

    override suspend fun doWork(): Result {
        return try {
            // The emitted list itself is not used, because the updater reads state again.
            // collectLatest cancels the block for an older emission when a newer one arrives.
            trackManager.observeConsignments().asFlow().flowOn(ioDispatcher).collectLatest {
                val manager = APWidgetUpdater(application)
                manager.updateWidgets(context)
            }
            Result.success()
        } catch (e: Exception) {
            Result.failure()
        }
    }
}
