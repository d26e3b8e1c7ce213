/*
 * A background job that refreshes the address book by calling
 * AddressBookManager.getAddressesUnfiltered, with its fields injected from Toothpick scopes at
 * construction.
 */
package au.com.zenroto.android.feature.deliveryaddress.service

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import toothpick.Toothpick

class AddressBookWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {

    @Inject lateinit var addressBookManager: AddressBookManager
    @Inject lateinit var ioDispatcher: CoroutineDispatcher

    init {
      // The fields are injected at construction, so they are set before doWork runs.
      Toothpick.inject(this, Toothpick.openScopes("rootscope", "appscope"))
    }

    /**
     * Any exception becomes Result.Failure, so WorkManager does not retry the job; on success, the
     * returned value is ignored.
     */
    override suspend fun doWork(): Result {
        try {
            addressBookManager.getAddressesUnfiltered()
            return Result.Success()
        } catch (ex: Exception) {
            return Result.Failure()
        }
    }
}
