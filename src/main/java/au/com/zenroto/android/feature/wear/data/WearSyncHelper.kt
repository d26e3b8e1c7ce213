/*
 * Sends objects from the phone to the watch over the Wear data layer through RxWear. Both public
 * data methods pass through the private one, which serializes the object to JSON with one shared
 * Gson and stores it under the payload key at the given path, differing only in the urgency flag.
 * Errors take a separate route as a message to every connected node carrying the error text. Each
 * send subscribes at once, and results are only logged, so callers never see whether delivery
 * worked.
 */
package au.com.zenroto.android.feature.wear.data

import com.google.android.gms.wearable.DataItem
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.patloew.rxwear.RxWear
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import io.reactivex.rxjava3.core.Observable
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
open class WearSyncHelper @Inject constructor() : IWearSyncHelper {

    @Inject
    lateinit var rxWear: RxWear

    val gson: Gson

    init {
        val gsonBuilder = GsonBuilder()
        // Date fields are written as text in this pattern, so the watch must parse the same
        // pattern to read them back.
        gsonBuilder.setDateFormat(DATE_FORMAT)
        gson = gsonBuilder.create()
    }

    private fun syncData(path: String, key: String, dataObject: Any, isUrgent: Boolean) {

        // The two branches differ only in the urgency flag; urgent items ask the data layer to
        // deliver promptly instead of batching.
        val dataItem: Observable<DataItem> = if (isUrgent) {
            val request = rxWear.data().RxFitPutDataMapRequest(path, true)
            // The whole object becomes one JSON string under a single key, so the watch reads one
            // field and decodes it.
            request.request.dataMap.putString(key, gson.toJson(dataObject))
            RxJavaBridge.toV3Observable(request.toObservable())
        } else {
            val request = rxWear.data().RxFitPutDataMapRequest(path, false)
            request.request.dataMap.putString(key, gson.toJson(dataObject))
            RxJavaBridge.toV3Observable(request.toObservable())
        }

        // Nothing is sent until this subscription, and its handle is not kept, so a send cannot be
        // cancelled.
        dataItem.subscribe(
            {
                Timber.d("dataItem %s", it)
            },
            {
                Timber.e(it)
            }
        )
    }


    override fun syncDataNow(path: String, dataObject: Any) {
        syncData(path,PAYLOAD,dataObject,true)
    }

    override fun syncError(path: String, throwable: Throwable) {
        // Sent as a message to every connected node. Failures are only logged.
        val map = rxWear.message().sendDataMapToAllRemoteNodes(path)
        // A throwable with a null message sends an empty string rather than omitting the key.
        map.dataMap.putString(ERROR, throwable.message.orEmpty())
        RxJavaBridge.toV3Observable(map.toObservable()).subscribe(
            {
                Timber.d("message %s", it)
            },
            {
                Timber.e(it)
            }
        )
    }

    override fun syncData(path: String, dataObject: Any) {
        syncData(path,PAYLOAD,dataObject,false)
    }

    companion object {
        const val ERROR = "error"
        const val PAYLOAD = "payload"
        const val DATE_FORMAT = "MMM d, yyyy HH:mm:ss a"
    }
}
