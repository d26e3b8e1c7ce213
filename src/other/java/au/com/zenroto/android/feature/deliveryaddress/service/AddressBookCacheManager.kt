/*
 * Keeps the consumer address book in a shared-preferences response cache and hands it out as a
 * mapped ConsumerAddressBook. scheduleRefresh first overwrites the cached entry with an empty
 * response and then enqueues AddressBookWorker through WorkManager. Until the cache is written
 * again under the same key, getAddressBook and hasParcelLocker see an empty book.
 */
package au.com.zenroto.android.feature.deliveryaddress.service

import android.content.Context
import android.os.Build
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.impl.WorkManagerImpl
import au.com.zenroto.android.feature.base.sharedprefs.CachedResponseSharePreference
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.ConsumerAddressBook
import au.com.zenroto.android.feature.deliveryaddress.service.dto.ConsumerAddressResponse
import javax.inject.Inject
import toothpick.InjectConstructor

@InjectConstructor
open class AddressBookCacheManager {
    @Inject lateinit var cachedResponseSharePreference: CachedResponseSharePreference
    @Inject lateinit var context: Context

    fun hasParcelLocker(): Boolean {
        // Matches the raw type string, so an empty or missing cache gives false.
        return getAddressBook().collectionPoints.any { it.type == "PARCEL_LOCKER" }
    }

    fun scheduleRefresh() {
        // replace the cached address book with an empty one before refreshing it in the background
        cachedResponseSharePreference.cacheResponse(ConsumerAddressResponse(), CACHE_KEY)

        val workManager = WorkManagerImpl.getInstance(context)
        val request = OneTimeWorkRequest.Builder(AddressBookWorker::class.java)
        // Expedited work is requested only on API 31 and later; if the expedited quota is used up,
        // the job runs as normal work instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            request.setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
        }
        // The unique name with REPLACE means a new call cancels any pending or running refresh, so
        // repeated calls don't pile up.
        workManager.enqueueUniqueWork(
            "AddressBookWorker",
            ExistingWorkPolicy.REPLACE,
            request.build()
        )
    }

    fun getAddressBook(): ConsumerAddressBook {
        // A missing entry falls back to an empty response, so a book is always returned, possibly
        // with no collection points.
        val consumerAddressResponse = cachedResponseSharePreference.getCachedResponse(
            CACHE_KEY, ConsumerAddressResponse::class.java) ?: ConsumerAddressResponse()
        return AddressBookMapper.toAddressBook(consumerAddressResponse)
    }
}

/**
 * This key is shared by the write in scheduleRefresh and the read in getAddressBook.
 */
private val CACHE_KEY: String = "address book get"
