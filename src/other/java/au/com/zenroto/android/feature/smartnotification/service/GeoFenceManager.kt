/*
 * Keeps Google Awareness location fences in step with a list of collection points and a locally
 * stored fence table. `sync` turns each parcel-locker collection point into a prefixed fence id,
 * looks up coordinates for ids that are new or whose radius or activity no longer match config,
 * and registers them. It then unregisters stored fences absent from the list. Each entry point
 * first checks permissions (else `removeAll`) and the `isGeoFenceEnabled` gate, whose error ends
 * the chain. `addFence2` and `removeFence2` adapt the fence client's task into a `Completable`.
 */
package au.com.zenroto.android.feature.smartnotification.service

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import au.com.zenroto.android.common.storage.sharedprefs.GeoFenceSharePreference
import au.com.zenroto.android.feature.appconfig.model.AppConfig
import au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager
import au.com.zenroto.android.feature.base.env.sharedprefs.ApiPrefs
import au.com.zenroto.android.feature.base.net.service.PostAPI
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.CollectionPoint
import au.com.zenroto.android.feature.locations.service.LocationSearchManager
import au.com.zenroto.android.feature.smartnotification.model.GeoFence
import com.google.android.gms.awareness.Awareness
import com.google.android.gms.awareness.fence.AwarenessFence
import com.google.android.gms.awareness.fence.DetectedActivityFence
import com.google.android.gms.awareness.fence.FenceUpdateRequest
import com.google.android.gms.awareness.fence.LocationFence
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber
import toothpick.InjectConstructor

@InjectConstructor
@Singleton
class GeoFenceManager : IGeoFenceManager<CollectionPoint>{

    @Inject
    lateinit var context : Context

    @Inject
    lateinit var apiPrefs : ApiPrefs

    @Inject
    lateinit var geoFenceDatabase: IGeoFenceDaoProvider

    @Inject
    lateinit var geoFenceSharePreference: GeoFenceSharePreference

    @Inject
    lateinit var appConfigManager : ILocalAppConfigManager

    @Inject
    lateinit var locationSearchManager: LocationSearchManager

    @Inject
    lateinit var postAPI : PostAPI

    /**
     * Set at the start of `sync` and read by the add step. If it is null, every listed locker
     * counts as needing registration, and new fences fall back to radius 0 and a blank activity.
     */
    var appConfig : AppConfig? =null

    override fun sync(collectionPoints: List<CollectionPoint>) {
        // Fences are pointless without fine location and enabled notifications, so all registered
        // fences are removed instead. `removeAll` is itself gated, so with the feature off this
        // only logs the gate error.
        if(!hasPermissions()){
            removeAll().subscribe({
            },{
                Timber.e(it)
            })
            return
        }
        appConfig = appConfigManager.getAppConfig()
        val subscribeOn = Schedulers.io()

        //System local db results
        val geoFenceDaoRow = geoFenceDatabase.getGeoFenceDao().all.subscribeOn(subscribeOn)
        val localGeoFences = geoFenceDaoRow.toObservable().flatMapIterable { geoFence -> geoFence }

        //Given parcel fence id source list
        val remoteParcelLockers = Observable.fromIterable(collectionPoints)
                .subscribeOn(subscribeOn)
                .filter { collectionPoint -> collectionPoint.type=="PARCEL_LOCKER"&&!collectionPoint.dpid.isNullOrBlank() }
                .flatMap { point ->
                    Observable.just(GeoFence.createWithId("PARCEL_LOCKER${point.dpid}"))
                }

        //register remote fences that are missing locally or whose radius or activity differ from the config
        val addGeoFence = localGeoFences.toList()
                .toObservable()
                .flatMap { localFence ->
                remoteParcelLockers.filter { source ->
                    val versionConfig = appConfig ?: return@filter true
                    // A listed id is kept when every stored fence either has another id or differs
                    // in radius or activity. Example: stored PARCEL_LOCKER123 has radius 200 and
                    // config says 300, so it is re-registered. With no stored fences, `all` is
                    // true and every locker is added.
                    localFence
                            .all {
                                it.id != source.id || it.radius!=versionConfig.geoFenceRadius || !versionConfig.geoFenceAwarenessActivity.equals(it.awarenessActivity, ignoreCase = true)
                            }
                }

            }.subscribeOn(subscribeOn)
                .flatMapCompletable { sourcePoint ->
                    locationSearchManager.getDeliveryPoint(sourcePoint.id.replace("PARCEL_LOCKER", ""))
                            .takeLast(1).flatMapCompletable {
                                // `takeLast(1)` uses only the final lookup result. A result with
                                // no points, or no parcel-locker point, completes without
                                // registering anything for that locker.
                                val parcelPoints = it.points ?: return@flatMapCompletable Completable.complete()
                                val parcelLocker = parcelPoints.firstOrNull { point -> point.isParcelLocker }
                                        ?: return@flatMapCompletable Completable.complete()
                                // Missing coordinates fall back to 0.0, so such a fence is still
                                // registered at that position.
                                val lat = parcelLocker.geoLocation?.lat ?: 0.0
                                val lon = parcelLocker.geoLocation?.lon ?: 0.0
                                val radius = appConfig?.geoFenceRadius ?: 0
                                val activity = appConfig?.geoFenceAwarenessActivity ?: ""

                                // The id keeps its `PARCEL_LOCKER` prefix so that later
                                // comparisons and `removeFence2` match the registered key.
                                addFence2(GeoFence(sourcePoint.id,lat, lon, radius, activity))
                            }
                            .doOnError {
                                // Each locker's failure is logged and then swallowed by
                                // `onErrorComplete`, so one bad lookup does not stop the other
                                // lockers or the removal step.
                                Timber.e(it)
                            }
                        .onErrorComplete()
                        .subscribeOn(Schedulers.io())
                }

        //unregister local fences that are no longer in the remote list
        val removeGeoFence = remoteParcelLockers.toList().toObservable()
                .flatMap { remoteRx ->
                    localGeoFences.filter { localGeoFence ->
                        !remoteRx.any { it.id == localGeoFence.id }
                    }}
                .subscribeOn(subscribeOn).flatMapCompletable {
                    // Runs for each stored fence whose id is absent from the listed ids. Example:
                    // stored PARCEL_LOCKER9 with no matching collection point is unregistered. An
                    // empty `collectionPoints` removes every stored fence.
                    removeFence2(it.id)
                }

        // When disabled, the gate errors, so neither adding nor removing runs and the error is
        // only logged. `andThen` starts removal only after every addition has completed.
        val completable = isGeoFenceEnabled()
                .flatMapCompletable { addGeoFence }
                .andThen(removeGeoFence).subscribeOn(subscribeOn)

        completable.subscribe({ }, { Timber.e(it) })
    }

    /**
     * Reads every stored fence and unregisters each id through the fence client, behind the same
     * feature gate as `sync`.
     */
    override fun removeAll() =

            isGeoFenceEnabled().flatMapSingle {
                geoFenceDatabase
                        .getGeoFenceDao().all.subscribeOn(Schedulers.io())
            }.flatMapIterable {
                it
            }.flatMapCompletable { existingItem ->
                removeFence2(existingItem.id)
            }.subscribeOn(Schedulers.io())
    //iterate db to find all existing registered fence ids and remove them


    fun hasPermissions() =
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)==PackageManager.PERMISSION_GRANTED
                    && NotificationManagerCompat.from(context).areNotificationsEnabled()

    /**
     * Requires both the `geofence` feature flag and the in-app notification preference. It returns
     * an `Observable` so it can head a chain, with the error acting as the stop signal.
     */
    fun isGeoFenceEnabled(): Observable<Any> {
        if(appConfigManager.isFeatureEnabled("geofence")&&geoFenceSharePreference.isInAppNotificationEnabled()){
            return Observable.just(true)
        }
        return Observable.error(RuntimeException("geofence disabled"))
    }

    /**
     * Re-registers every stored fence using its stored coordinates, radius and activity, with no
     * location lookups.
     */
    fun syncFromLocal(){
        if(!hasPermissions()){
            removeAll().subscribe({
            },{
                Timber.e(it)
            })
            return
        }
        isGeoFenceEnabled()
                .subscribeOn(Schedulers.io())
                .flatMapSingle {
                    geoFenceDatabase
                            .getGeoFenceDao()
                            .all
                            .subscribeOn(Schedulers.io()) }
                .flatMapIterable { it }
                .flatMapCompletable {
                    addFence2(it)
                }.subscribe({
                },{
                    Timber.e(it)
                })
    }

    sealed class AwarenessActivity

    fun addFence2(geoFence: GeoFence
    ): Completable {
        val geofence = LocationFence.entering(geoFence.latitude, geoFence.longitude, geoFence.radius.toDouble())
        // Matches `awarenessActivity` case-insensitively against the simple names of
        // `AwarenessActivity`'s sealed subclasses. `objectInstance` is non-null only for object
        // subclasses.
        val activity = AwarenessActivity::class.sealedSubclasses.firstOrNull {

            it.simpleName.equals(geoFence.awarenessActivity, ignoreCase = true)
        }?.objectInstance
        // On a match, the fence fires only when entering while an in-vehicle activity is detected,
        // whichever subclass matched. Otherwise entering alone is enough.
        val entered = activity?.run { AwarenessFence.and(geofence, DetectedActivityFence.during(DetectedActivityFence.IN_VEHICLE)) } ?: geofence
        val intent = Intent("au.com.zenroto.android.feature.smartnotification.FENCE_RECEIVE")
        intent.setClass(context, GeoFenceAwarenessReceiver::class.java)

        // Every fence uses request code 0 and the same action, so all fences deliver through one
        // shared broadcast `PendingIntent`.
        val mPendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_MUTABLE)
        Timber.d("registering fence %s", geoFence.id)
        // `updateFences` is sent as soon as `addFence2` is called, not when the returned
        // `Completable` is subscribed. The `Completable` only reports the outcome.
        val fenceTask = Awareness.getFenceClient(context)
                .updateFences(FenceUpdateRequest.Builder()
                        .addFence(geoFence.id, entered, mPendingIntent)
                        .build())


        // Completes on task success and errors on failure. The listeners attach at subscription,
        // and nothing cancels the task if the subscriber disposes.
        return Completable.create { source ->
            fenceTask.addOnSuccessListener {
                Timber.i("add fence successful ${geoFence.id}")
                source.onComplete()
            }
            fenceTask.addOnFailureListener {
                source.onError(it)
            }
        }
    }

    fun removeFence2(id: String): Completable {

        // As in `addFence2`, the removal request is sent when this method is called, before anyone
        // subscribes.
        val fenceTask = Awareness.getFenceClient(context)
                .updateFences(FenceUpdateRequest.Builder()
                        .removeFence(id)
                        .build())

        return Completable.create { source ->
            fenceTask.addOnSuccessListener {
                Timber.i("remove fence successful $id")
                source.onComplete()
            }
            // Failures are logged here and also passed on, so callers that log errors record them
            // twice.
            fenceTask.addOnFailureListener { Timber.e(it)
                source.onError(it)
            }
        }
    }
}
