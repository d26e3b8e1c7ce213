/*
 * Background work that keeps home-screen widgets in step with tracked consignments. On
 * construction it fills its fields from the app's dependency scope, and during the work it
 * re-renders the widgets each time the consignment stream emits.
 */
package au.com.zenroto.android.feature.widget.data

import android.app.Application
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import au.com.zenroto.android.feature.track.data.ITrackManager
import au.com.zenroto.android.feature.track.model.Consignment
import au.com.zenroto.android.feature.widget.ui.APWidgetUpdater
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.rx3.asFlow
import toothpick.Toothpick

class WidgetWorker(private val context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    init {
        val appScope = Toothpick.openScopes("rootscope", "appscope")
        Toothpick.inject(this, appScope)
    }

    @Inject
    lateinit var application: Application

    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher

    @Inject
    lateinit var trackManager: ITrackManager<Consignment>

    override suspend fun doWork(): Result {
        return try {
            // doWork returns only after this stream completes; collectLatest cancels an unfinished
            // widget update when a newer list arrives.
            trackManager.observeAll().asFlow()
                .flowOn(ioDispatcher)
                .collectLatest {
                    APWidgetUpdater(application).updateWidgets(context)
                }
            Result.success()
        } catch (e: Exception) {
            // Any exception from the stream or from an update ends the work as a failure.
            Result.failure()
        }
    }
}
