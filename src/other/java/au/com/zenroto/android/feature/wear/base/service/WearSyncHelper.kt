/*
 * Serializes objects to JSON and publishes them to the wearable data layer through RxWear. Each
 * call bridges the RxJava 2 stream to RxJava 3 and subscribes at once, only logging the result.
 * syncData and syncDataNow differ only in the urgency flag. syncError sends a message to all
 * remote nodes instead. rxWear is field-injected, so it must be set before any call, while gson is
 * built in init.
 */
package au.com.zenroto.android.feature.wear.base.service

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.patloew.rxwear.RxWear
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
open class WearSyncHelper {

    @Inject
    lateinit var rxWear: RxWear

    val gson: Gson

    init {
        val builder = GsonBuilder()
        // Date fields in every payload are written with this pattern instead of Gson's default
        // format.
        builder.setDateFormat(DATE_FORMAT)
        gson = builder.create()
    }

    fun syncError(path: String, throwable: Throwable?) {
        RxJavaBridge.toV3Observable(
            rxWear.message().sendDataMapToAllRemoteNodes(path).putString(ERROR, throwable?.message)
                .toObservable()
        ).subscribe({
            Timber.d("message %s", it)
        }) { Timber.e(it) }
    }

    private fun syncData(path: String?, key: String, dataObject: Any?, isUrgent: Boolean) {
        // Both branches build the same request and differ only in the urgent flag.
        val observable = if (isUrgent)
            rxWear.data().RxFitPutDataMapRequest(path, true)
                .run {
                    // The whole object goes in as one JSON string under the key, and a null object
                    // is written by Gson as "null".
                    request.dataMap.putString(key, gson.toJson(dataObject))
                    RxJavaBridge.toV3Observable(toObservable())
                }
        else
            rxWear.data().RxFitPutDataMapRequest(path, false)
                .run {
                    request.dataMap.putString(key, gson.toJson(dataObject))
                    RxJavaBridge.toV3Observable(toObservable())
                }
        observable.subscribe({
            Timber.d("dataItem %s", it)
        }) { Timber.e(it) }
    }

    fun syncData(path: String?, dataObject: Any?) {
        syncData(path, PAYLOAD, dataObject, false)
    }

    @JvmOverloads
    fun syncDataNow(path: String?, dataObject: Any?) {
        syncData(path, PAYLOAD, dataObject, true)
    }

    companion object {
        const val PAYLOAD = "payload"
        const val ERROR = "error"
        const val DATE_FORMAT = "MMM d, yyyy HH:mm:ss a"
    }
}
