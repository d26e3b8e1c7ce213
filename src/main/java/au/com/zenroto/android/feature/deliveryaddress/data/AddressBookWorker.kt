/*
 * Background job that reloads the consumer address book. It injects its dependencies from the
 * "rootscope" and "appscope" Toothpick scopes when constructed, before doWork can touch the
 * lateinit fields.
 */
package au.com.zenroto.android.feature.deliveryaddress.data

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import toothpick.Toothpick

class AddressBookWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {
    @Inject
    lateinit var addressBookManager: AddressBookManager

    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher

    init {
        Toothpick.inject(this, Toothpick.openScopes("rootscope", "appscope"))
    }

    override suspend fun doWork(): Result {
        // Any exception ends the run as a failure. WorkManager does not retry a failed result, so
        // another refresh needs a new enqueue.
        return try {
            addressBookManager.getAddressesUnfiltered(background = true)
            Result.success()
        } catch (e: Exception) {
            Result.failure()
        }
    }
}
