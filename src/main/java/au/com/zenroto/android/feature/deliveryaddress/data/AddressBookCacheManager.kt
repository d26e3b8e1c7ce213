/*
 * Reads the cached consumer address book from shared preferences and schedules its background
 * reload. enqueueRefresh first overwrites the cache entry with an empty response and then enqueues
 * AddressBookWorker. Until that work takes effect, getAddressBook returns an empty book. Both
 * methods use the same "address book get" key.
 */
package au.com.zenroto.android.feature.deliveryaddress.data

import android.content.Context
import android.os.Build
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import au.com.zenroto.android.feature.base.data.sharedprefs.CachedResponseSharePreference
import au.com.zenroto.android.feature.deliveryaddress.data.service.dto.ConsumerAddressResponse
import au.com.zenroto.android.feature.deliveryaddress.model.ConsumerAddressBook
import javax.inject.Inject
import toothpick.InjectConstructor

@InjectConstructor
class AddressBookCacheManager {
    @Inject lateinit var cachedResponseSharePreference: CachedResponseSharePreference
    @Inject lateinit var context: Context

    /**
     * False when collectionPoints is null, and true only if at least one point's type is exactly
     * "PARCEL_LOCKER".
     */
    fun hasParcelLocker() = getAddressBook().collectionPoints?.any { it.type == "PARCEL_LOCKER" } ?: false

    fun enqueueRefresh() {
        // Reset the cached address book, then reload it in the background
        cachedResponseSharePreference.cacheResponse(ConsumerAddressResponse(), "address book get")

        val workManager = WorkManager.getInstance(context)
        val req = OneTimeWorkRequest.Builder(AddressBookWorker::class.java)
        // On API 31 and above the job asks to run expedited, and falls back to ordinary work once
        // the expedited quota is used up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            req.setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
        }
        // REPLACE cancels any pending or running refresh, so only the latest request runs.
        workManager.enqueueUniqueWork(
            "AddressBookWorker", ExistingWorkPolicy.REPLACE, req.build()
        )
    }

    /**
     * A missing cache entry is mapped as an empty response rather than returning null.
     */
    fun getAddressBook(): ConsumerAddressBook =
        (cachedResponseSharePreference.getCachedResponse(
            "address book get", ConsumerAddressResponse::class.java
        ) ?: ConsumerAddressResponse()).let(AddressBookMapper::mapToAddressBook)
}
