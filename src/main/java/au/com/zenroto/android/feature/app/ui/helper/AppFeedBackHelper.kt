/*
 * Builds a plain-text diagnostic report for a feedback mail and writes it to a file in the app's
 * external files directory. Dependencies come from the root Toothpick scope during construction.
 * composeAttachmentContent builds the device, app, push, DataDome cookie and customer lines on the
 * calling thread and blocks for the consignment summary. It then zips the geofence ids and the
 * public IP line onto that text. The emitted string can be handed to getFeedBackMailAttachment,
 * which writes it to disk.
 */
package au.com.zenroto.android.feature.app.ui.helper

import android.app.Application
import android.os.Build

import au.com.zenroto.android.feature.base.data.APCredentialStore
import au.com.zenroto.android.feature.base.env.data.sharedprefs.ApiPrefs
import au.com.zenroto.android.feature.base.env.data.sharedprefs.AppSettingsEnum
import au.com.zenroto.android.feature.base.helper.app.AppUtil
import au.com.zenroto.android.feature.geofence.data.database.IGeoFenceDaoProvider
import au.com.zenroto.android.feature.push.data.PushNotificationManager
import au.com.zenroto.android.feature.track.data.TrackManager
import au.com.zenroto.android.feature.track.model.Consignment
import au.com.zenroto.android.feature.track.model.OfflineConsignment

import co.datadome.sdk.DataDomeSDK

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import javax.inject.Inject

import okhttp3.OkHttpClient
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.http.GET

import toothpick.Toothpick

class AppFeedBackHelper(){

    @Inject lateinit var trackManager: TrackManager
    @Inject lateinit var geoFenceDatabase: IGeoFenceDaoProvider
    @Inject lateinit var credentialStore: APCredentialStore
    @Inject lateinit var context: Application
    @Inject lateinit var appUtil: AppUtil
    @Inject lateinit var pushNotificationManager: PushNotificationManager
    @Inject lateinit var dataDomeSDK: DataDomeSDK.Builder

    init {
        // Injection has to happen here, before any method runs, because reading an unset lateinit
        // field throws UninitializedPropertyAccessException.
        Toothpick.inject(this, Toothpick.openScope("rootscope"))
    }

    /**
     * Compose App information
     */
    fun composeAttachmentContent(): Observable<String> {
        val builder = StringBuilder()
        builder.append("OS Version: ${Build.VERSION.RELEASE}" + "\n")
        builder.append("App Version: ${appUtil.getFullAppVersion()}\n")
        builder.append("Device Name: ${Build.MODEL}\n")

        // The device id line is added only when the id is neither null nor empty; the customer
        // number below follows the same rule.
        pushNotificationManager.getDeviceId()?.run {
            if (!this.isNullOrEmpty()) {
                builder.append("Device ID: " + this + "\n")
            }
        }

        dataDomeSDK.cookie?.let { cookie ->
            builder.append("Datadome cookie: $cookie\n")
        }

        credentialStore.getCustNr()?.run {
            if (!this.isNullOrEmpty()) {
                builder.append("Debug Number: $this\n\n")
            }
        }

        // composeArticleInfo blocks the caller until the consignment query finishes, even though
        // that query subscribes on the io scheduler.
        builder.append("Article Info: ${composeArticleInfo()}\n")

        // Each zipWith emits only once both sides have emitted, so the text is built in a fixed
        // order: base info, then geofence ids, then the IP line.
        return Observable.just(builder.toString())
                .zipWith(
                        composeGeofenceInfo(),
                        BiFunction<String, String, String> { content, geofenceIds -> content + geofenceIds })
                .zipWith(
                        getLocalIpAddress(),
                        BiFunction<String, String, String> { content, ipaddress -> content + ipaddress })
    }

    /**
     * Compose information about all consignments currently used by the app
     */
    private fun composeArticleInfo(): String {
        val builder = StringBuilder()
        // Keys are milestoneStatus values, which may be null; HashMap accepts a null key, and that
        // group prints as "null".
        val statusIdMap: MutableMap<String?, ArrayList<String>> = HashMap()

        // A failed query is turned into an empty list, so errors show up in the report as "0
        // article(s)".
        val allConsignments: List<Consignment> = trackManager.getAllConsignments()
                .subscribeOn(Schedulers.io())
                .onErrorReturnItem(emptyList())
                .blockingGet()

        if (allConsignments.isEmpty()) {
            return "0 article(s)"
        }

        builder.append(allConsignments.size.toString() + " article(s)" + "\n")

        allConsignments.forEach { consignment ->
            composeTrackingIdMap(statusIdMap, consignment)
        }

        // HashMap iteration order is not fixed, so status groups can come out in any order. For
        // example, two "Delivered" consignments give " -Delivered: 2" followed by two tab-indented
        // ids.
        for ((key, value) in statusIdMap) {
            builder.append(" -" + key + ": " + value.size.toString() + "\n")
            value.forEach { phrase -> builder.append("\t" + phrase + "\n") }
        }

        return builder.toString()
    }

    /**
     * Get all geofence ids saved offline
     */
    private fun composeGeofenceInfo(): Observable<String> {
        return geoFenceDatabase.getGeoFenceDao().getAll()
                .flatMapObservable {
                    // The transform appends "; " and joinToString also uses its default ", "
                    // separator. So ids a and b give "Geofence: a; , b; ", and an empty list gives
                    // "".
                    Observable.just(
                            it.joinToString(
                                    prefix = if (it.isNotEmpty()) "Geofence: " else "",
                                    postfix = ""){ sp -> (sp.id) + "; " })
                }
    }

    /**
     * Helper method to map each consignment to its status
     */
    private fun composeTrackingIdMap(statusIdMap: MutableMap<String?, ArrayList<String>>, consignment: Consignment) {
        // For offline consignments, trackStatus is overwritten only for the duration of this
        // method. It is restored at the end so the shared consignment object comes back unchanged.
        val cachedStatus = consignment.trackStatus

        if (consignment is OfflineConsignment) {
            when {
                // When a consignment is both unconfirmed and invalid, the when picks the first
                // matching branch, so the label is "Unconfirmed".
                consignment.isUnconfirmed -> {
                    consignment.trackStatus = "Unconfirmed"
                }
                consignment.isInvalid -> {
                    consignment.trackStatus = "Invalid"
                }
            }
        }
        // Suffixes mark ownership and nicknames. For example, an owned, nicknamed consignment with
        // id X1 is listed as "X1 * #".
        val userOwnership = if (consignment.userOwnership == true) " *" else ""
        val nickname = if (consignment.nickname.isNullOrBlank()) "" else " #"

        if (statusIdMap[consignment.milestoneStatus] == null) {
            statusIdMap[consignment.milestoneStatus] = arrayListOf()
        }
        statusIdMap[consignment.milestoneStatus]?.add("${consignment.id}$userOwnership$nickname")

        consignment.trackStatus = cachedStatus
    }

    /**
     * Get the public IP address of the user
     */
    private fun getLocalIpAddress(): Observable<String> {

        // A new Retrofit instance and OkHttp client are built on each call, with the base URL read
        // from app settings. Any network error becomes a successful response with a null body, so
        // the line reads "IP Address: null" and the zip still emits.
        return Retrofit.Builder()
                .baseUrl(ApiPrefs(context).getString(AppSettingsEnum.CHECK_IP_URL))
                .client(OkHttpClient.Builder().build())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
                .create(IPService::class.java)
                .getIP()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturnItem(Response.success<ResponseBody?>(null))
                .map { response ->
                    val ip = response.body()?.string()
                    "\nIP Address: " + ip
                }
    }

    /**
     * Retrofit turns this into a single GET on the configured base URL and returns the raw body,
     * which is read as text.
     */
    interface IPService {
        @GET("/")
        fun getIP(): Observable<Response<ResponseBody>>
    }

    /**
     * Save string content to a external file
     * @param filename filename
     * @param content to be added in that file
     */
    fun getFeedBackMailAttachment(filename: String, content: String): File? {
        // An existing file with the same name is deleted and recreated, so the new content
        // replaces the old. Any IOException is logged and turned into a null return.
        return try {
            File(context.getExternalFilesDir(null), filename).also {
                if (it.exists()) {
                    it.delete()
                }
                it.createNewFile()
                val fOut = FileOutputStream(it)
                fOut.write(content.toByteArray())
                fOut.close()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }
}
