/*
 * Builds a plain-text diagnostic report for user feedback and writes it to a file in the app's
 * external files directory. The initialiser injects dependencies from the root Toothpick scope.
 * composeAttachmentContent collects device, app, push, cookie and token details and blocks to list
 * the tracked articles. It then zips in geofence ids and a public IP taken from an HTTP lookup.
 * The caller hands the resulting string to getFeedBackMailAttachment.
 */
package au.com.zenroto.android.feature.base.helper

import android.app.Application
import android.os.Build

import au.com.zenroto.android.feature.base.APCredentialStore
import au.com.zenroto.android.feature.base.helper.app.AppUtil
import au.com.zenroto.android.feature.push.service.PushNotificationManager
import au.com.zenroto.android.feature.smartnotification.service.IGeoFenceDaoProvider
import au.com.zenroto.android.feature.track.model.domain.Consignment
import au.com.zenroto.android.feature.track.model.domain.OfflineConsignment
import au.com.zenroto.android.feature.track.service.TrackManager

import co.datadome.sdk.DataDomeSDK

import util.AnalyticsParams

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import javax.inject.Inject

import okhttp3.OkHttpClient

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.http.GET

import toothpick.Toothpick

class AppFeedBackHelper {

    @Inject
    lateinit var context: Application
    @Inject
    lateinit var dataDomeSDK: DataDomeSDK.Builder
    @Inject
    lateinit var pushNotificationManager: PushNotificationManager
    @Inject
    lateinit var credentialStore: APCredentialStore
    @Inject
    lateinit var trackManager: TrackManager
    @Inject
    lateinit var geoFenceDatabase: IGeoFenceDaoProvider
    @Inject
    lateinit var appUtil: AppUtil

    interface IPService {
        @GET("/")
        fun getIP(): Observable<Response<okhttp3.ResponseBody>>
    }

    private fun composeArticleInfo() : String {
        val trackingMap = HashMap<String, MutableList<String>>()
        val resultBuilder = StringBuilder()
        // Blocks the calling thread until consignments load on the io scheduler; an empty source
        // yields an empty list, so the result is "0 article(s)".
        var consignments = trackManager.allConsignments
                .subscribeOn(Schedulers.io())
                .defaultIfEmpty(emptyList())
                .blockingGet()
        if (consignments.isEmpty()) {
            return "0 article(s)"
        }
        resultBuilder.append("${consignments.size} article(s)\n")
        consignments.forEach { consignment ->
            composeTrackingIdMap(trackingMap, consignment)
        }
        // Each milestone status gets a header line with its count, followed by one tab-indented id
        // per consignment; the order of statuses follows the HashMap.
        for (entry in trackingMap) {
            resultBuilder.append(" -${entry.key}: ${entry.value?.size}\n")
            entry.value?.forEach {
                resultBuilder.append("\t$it\n")
            }
        }
        return resultBuilder.toString()
    }

    private fun composeGeofenceInfo() : Observable<String> {
        val dao = geoFenceDatabase.geoFenceDao
        // Produces one string: the ids joined with ", " after a "Geofence: " prefix, or an empty
        // string for an empty list.
        return dao.all.flatMapObservable { geofences ->
            Observable.just(geofences.joinToString(prefix = if (geofences.isNotEmpty()) "Geofence: " else "", transform = { it.id }))
        }
    }

    private fun composeTrackingIdMap(trackingMap: MutableMap<String, MutableList<String>>, consignment: Consignment?) {
        val trackStatus = consignment?.trackStatus
        // Unconfirmed or invalid offline consignments get a replacement trackStatus only while
        // they are grouped; the value saved above is restored at the end.
        if (consignment is OfflineConsignment) {
            if (consignment.isUnconfirmed) {
                consignment.trackStatus = "Unconfirmed"
            } else if (consignment.isInvalid) {
                consignment.trackStatus = "Invalid"
            }
        }
        // " *" marks articles owned by the user, " #" those with a nickname
        val userOwnership = if (consignment!!.userOwnership == true) " *" else ""
        val nicknameFlag = if (consignment.nickname.isNotBlank()) " #" else ""
        if (trackingMap.get(consignment.milestoneStatus) == null) {
            trackingMap.put(consignment.milestoneStatus, ArrayList())
        }
        val consignIds = trackingMap.get(consignment.milestoneStatus)
        // An owned consignment that has a nickname is listed as its id followed by " * #".
        consignIds?.add(consignment.id + userOwnership + nicknameFlag)
        consignment.trackStatus = trackStatus
    }

    private fun getLocalIpAddress(): Observable<String> {
        val retrofit = Retrofit.Builder()
                .baseUrl("http://checkip.amazonaws.com")
                .client(OkHttpClient.Builder().build())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()

        val ipService = retrofit.create(IPService::class.java)
        // Any failure becomes an empty successful response, so the zipped report still completes;
        // a null body is passed on to prefixIpAddress unchanged.
        return ipService!!.getIP().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturnItem(Response.success(null))
                .map { res ->
                    AnalyticsParams.prefixIpAddress("\nIP Address: ", res.body()?.string())
                }
    }

    fun composeAttachmentContent() : Observable<String> {
        val resultBuilder = StringBuilder()
        resultBuilder.append("OS Version: ${Build.VERSION.RELEASE}\n")
        resultBuilder.append("App Version: ${appUtil.getFullAppVersion()}\n")
        resultBuilder.append("Device Name: ${Build.MODEL}\n")
        val deviceId = pushNotificationManager.deviceId
        if (deviceId != null && deviceId.isNotEmpty()) {
            resultBuilder.append("Device ID: $deviceId\n")
        }
        dataDomeSDK.getCookie()?.let { resultBuilder.append("Datadome cookie: $it\n") }
        val credential = credentialStore.accessToken
        if (credential != null && credential.isNotEmpty()) {
            // The token itself is never written, only its String hashCode, and only when a
            // non-empty token exists.
            resultBuilder.append("Debug Number: ${credential.hashCode()}\n\n")
        }
        // This runs as soon as the method is called, not on subscription, and it blocks until
        // consignments load.
        resultBuilder.append("Article Info: ${composeArticleInfo()}\n")
        // zipWith needs one item from each source, so the report is emitted only after both the
        // geofence text and the IP text arrive, appended in that order.
        return Observable.just(resultBuilder.toString())
                .zipWith(composeGeofenceInfo(), BiFunction<String, String, String> { content, geofenceIds ->
                    "$content$geofenceIds"
                })
                .zipWith(getLocalIpAddress(), BiFunction<String, String, String> { content, ipaddress ->
                    "$content$ipaddress"
                })
    }

    /**
     * Replaces any existing file of the same name and writes the content as UTF-8 bytes. It
     * returns the file, or null if an IOException occurs.
     */
    fun getFeedBackMailAttachment(filename : String, content : String) : File? {
        try {
            val file = File(context.getExternalFilesDir(null), filename)
            if(file.exists()) {
                file.delete()
            }
            file.createNewFile()
            val fw = FileOutputStream(file)
            fw.write(content.toByteArray())
            fw.close()
            return file
        } catch (e : IOException) {
            e.printStackTrace()
        }

        return null
    }

    init {
        // Injection happens while the object is being constructed, so every lateinit field is set
        // before any method can run.
        Toothpick.inject(this, Toothpick.openScope("rootscope"))
    }
}
