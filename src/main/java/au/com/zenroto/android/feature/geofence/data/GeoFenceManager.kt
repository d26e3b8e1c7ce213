/*
 * Keeps Awareness API location fences for parcel-locker collection points in step with a local
 * database table. registerFences turns the given collection points into fence entities, registers
 * those that are new or whose stored radius or activity differ from the current app config, then
 * removes stored fences no longer present. syncFromLocal re-registers every stored entity, and
 * unregisterFences removes them all. Each route first needs location permission and enabled
 * notifications, then observeGeoFenceEnabled, whose error ends the chain so nothing further runs.
 * Every successful registration or removal is then written to the database by a callback, so the
 * table mirrors what the fence client accepted.
 */
package au.com.zenroto.android.feature.geofence.data

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager
import au.com.zenroto.android.feature.appconfig.model.AppConfig
import au.com.zenroto.android.feature.base.env.data.sharedprefs.ApiPrefs
import au.com.zenroto.android.feature.base.net.service.PostAPI
import au.com.zenroto.android.feature.deliveryaddress.model.CollectionPoint
import au.com.zenroto.android.feature.geofence.data.database.IGeoFenceDaoProvider
import au.com.zenroto.android.feature.geofence.data.database.entity.GeoFenceEntity
import au.com.zenroto.android.feature.geofence.data.sharedprefs.GeoFenceSharePreference
import au.com.zenroto.android.feature.locations.data.LocationSearchManager
import com.google.android.gms.awareness.Awareness
import com.google.android.gms.awareness.fence.AwarenessFence
import com.google.android.gms.awareness.fence.DetectedActivityFence
import com.google.android.gms.awareness.fence.FenceUpdateRequest
import com.google.android.gms.awareness.fence.LocationFence
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber
import toothpick.InjectConstructor

/**
 A GeoFence contractor used to establish geoFence for collection point
 */
@Singleton
@InjectConstructor
class GeoFenceManager : IGeoFenceManager<CollectionPoint> {

    /**
     * These fields are filled by injection after construction, so no method may run before then;
     * reading an unset lateinit field throws.
     */
    @Inject
    lateinit var context: Context

    @Inject
    lateinit var appConfigManager: ILocalAppConfigManager

    @Inject
    lateinit var geoFenceSharePreference: GeoFenceSharePreference

    @Inject
    lateinit var geoFenceDatabase: IGeoFenceDaoProvider

    @Inject
    lateinit var locationSearchManager: LocationSearchManager

    @Inject
    lateinit var postAPI: PostAPI

    @Inject
    lateinit var apiPrefs: ApiPrefs

    /**
     * Set on each registerFences call and read later by the stream lambdas, so it holds the config
     * of the latest call rather than of the one in flight.
     */
    private var appConfig: AppConfig? = null

    /**
     register the geo fences when collection point was refreshed
     */
    override fun registerFences(collectionPoints: List<CollectionPoint>) {

        // Without permissions every stored fence is removed, and the outcome is only logged.
        if (!isFenceAllowed()) {
            unregisterFences()
                .subscribe(
                    { },
                    { Timber.e(it) }
            )
        } else {

            appConfig = appConfigManager.getConfig()
            val singleOld = geoFenceDatabase.getGeoFenceDao().getAll()
            val scheduler = Schedulers.io()
            // Each subscription to this stream queries the database again, and it is subscribed
            // both for the comparison and for the deletion pass.
            val observerOld = singleOld.subscribeOn(scheduler).toObservable().flatMapIterable { it }

            val observerNew =
                Observable.fromIterable(collectionPoints)
                    .subscribeOn(scheduler)
                    // only want to register for parcel locker in this cycle
                    .filter { it.type == "PARCEL_LOCKER" && !it.dpid.isNullOrBlank() }
                    .flatMap {
                        // The fence id is the prefix plus the dpid, so dpid "123" gives
                        // "PARCEL_LOCKER123"; removing the prefix recovers the dpid for the
                        // delivery-point lookup.
                        Observable.just(GeoFenceEntity.createWithId(
                            "PARCEL_LOCKER${it.dpid}"))
                    }

            // A new id is skipped only when a stored entry has the same id, the current config
            // radius and the same activity ignoring case; with config radius 200 and a stored
            // radius of 150, the same id is registered again.
            val newEntityToRegister = observerOld
                .toList()
                .toObservable()
                .flatMap { oldList ->
                    observerNew.filter { new ->
                        oldList.isEmpty() || oldList.none { old ->
                            old.id == new.id && appConfig?.let {
                                old.radius == it.geoFenceRadius
                                    && it.geoFenceAwarenessActivity.equals(old.awarenessActivity, true)
                            } == true
                        }
                    }
                }
                .subscribeOn(scheduler)
                .flatMapCompletable { it ->
                    locationSearchManager.getDeliveryPoint(it.id.replace("PARCEL_LOCKER", ""))
                        .takeLast(1)
                        .flatMapCompletable { result ->
                            val point = result.points?.firstOrNull { it.isParcelLocker }

                            // Only the last emission of the lookup is used, taking its first point
                            // flagged as a parcel locker; when none exists nothing is registered.
                            // Lookup or registration errors are logged and swallowed, so one
                            // failing locker does not stop the rest.
                            if (point == null) {
                                Completable.complete()
                            } else {
                                // A missing geoLocation gives 0.0, and a missing config gives
                                // radius 0 and an empty activity.
                                val lat = point.geoLocation?.lat ?: 0.0
                                val lon = point.geoLocation?.lon ?: 0.0
                                val radius = appConfig?.geoFenceRadius ?: 0
                                val awarenessActivity = appConfig?.geoFenceAwarenessActivity ?: ""
                                registerFence(GeoFenceEntity(it.id, lat, lon, radius, awarenessActivity))
                            }
                        }
                        .doOnError { Timber.e(it) }
                        .onErrorComplete()
                        .subscribeOn(Schedulers.io())
                }

            // Stored entries whose id is not among the new parcel-locker ids are removed from the
            // fence client and the database.
            val oldEntityToDelete = observerNew
                .toList()
                .toObservable()
                .flatMap { newList ->
                    observerOld.filter { old ->
                        newList.none { old.id == it.id }
                    }
                }
                .subscribeOn(scheduler)
                .flatMapCompletable { removeFence(it.id) }

            // Registration runs once the enabled check emits, and deletion starts only after every
            // registration completes; a disabled feature fails the chain before either step.
            observeGeoFenceEnabled()
                .flatMapCompletable { newEntityToRegister }
                .andThen(oldEntityToDelete)
                .subscribeOn(scheduler)
                .subscribe(
                    { },
                    { Timber.e(it) }
            )
        }
    }

    /**
     unregister all fences
     */
    override fun unregisterFences(): Completable {
        // Removal is also gated by observeGeoFenceEnabled, so when the feature or in-app
        // notifications are off this Completable errors before the database is read.
        return observeGeoFenceEnabled()
            .flatMapSingle {
                geoFenceDatabase.getGeoFenceDao().getAll().subscribeOn(Schedulers.io())
            }
            .flatMapIterable { list -> list }
            .flatMapCompletable { removeFence(it.id) }
            .subscribeOn(Schedulers.io())
    }

    /**
    check the permission for geoFence
     */
    fun isFenceAllowed(): Boolean {
        // check location permission
        val locationPermission = ContextCompat.checkSelfPermission(context,
            Manifest.permission.ACCESS_FINE_LOCATION)

        // Both fine-location permission and app-level notifications must be enabled; either one
        // missing disables fences.
        return locationPermission == PackageManager.PERMISSION_GRANTED &&
            // check notification permission
            NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    /**
     start register all the fences
     */
    fun syncFromLocal() {

        // Unlike registerFences, this registers each stored entity with its stored radius and
        // activity, not the current config.
        if (!isFenceAllowed()) {
            unregisterFences()
                .subscribe(
                    { },
                    { Timber.e(it) }
            )
        } else {
            observeGeoFenceEnabled()
                .subscribeOn(Schedulers.io())
                .flatMapSingle {
                    geoFenceDatabase.getGeoFenceDao().getAll().subscribeOn(Schedulers.io())
                }
                .flatMapIterable { list -> list }
                .flatMapCompletable { it ->
                    registerFence(it)
                }
                .subscribe(
                    { },
                    { Timber.e(it) }
            )
        }
    }

    /**
     register completable task to register awareness fence
     */
    private fun registerFence(entity: GeoFenceEntity): Completable {

        // The stored integer radius is passed as a double in metres.
        var fence = LocationFence.entering(entity.latitude, entity.longitude, entity.radius.toDouble())

        // The fence is ANDed with IN_VEHICLE only when the stored activity matches, ignoring case,
        // the simple name of a sealed subclass of AwarenessActivity that is an object; the
        // matching subclass itself does not change the detected activity.
        entity.awarenessActivity.let { key ->
            (AwarenessActivity::class)
                .sealedSubclasses
                .firstOrNull { it.simpleName.equals(key, true) }
                ?.objectInstance?.let {
                    fence = AwarenessFence.and(fence, DetectedActivityFence.during(DetectedActivityFence.IN_VEHICLE))
                }
        }

        // The explicit component sends the broadcast only to GeoFenceAwarenessReceiver.
        val intent = Intent("au.com.zenroto.android.feature.geonotification.FENCE_RECEIVE").apply {
            setClass(context, GeoFenceAwarenessReceiver::class.java)
        }

        // Every fence shares this request code and intent, so they all use one PendingIntent; the
        // fence key tells them apart.
        val pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_MUTABLE)

        Timber.d("registering fence %s", entity.id)
        // updateFences is called when this method runs, not on subscription, so the request goes
        // out even if the returned Completable is never subscribed.
        val task = Awareness.getFenceClient(context)
            .updateFences(
                FenceUpdateRequest.Builder()
                    .addFence(entity.id, fence, pendingIntent)
                    .build()
            )
        // The emitter completes only after the success callback has written the entity, and errors
        // only if the fence request fails.
        return Completable.create { emitter ->
            task.addOnSuccessListener(FenceRegisteredCallback(entity, this, emitter))
                .addOnFailureListener { emitter.onError(it) }
        }
    }

    /**
     register completable task to remove awareness fence
     */
    private fun removeFence(id: String): Completable {
        // As in registerFence, the removal request is sent at call time, before anyone subscribes.
        val task = Awareness.getFenceClient(context)
            .updateFences(
                FenceUpdateRequest.Builder()
                    .removeFence(id)
                    .build()
            )
        return Completable.create { emitter ->
            task.addOnSuccessListener(FenceRemovedCallback(id, this, emitter))
                .addOnFailureListener { emitter.onError(it) }
        }
    }

    /**
     * As a function type it can be passed directly as the task's success listener.
     */
    private class FenceRegisteredCallback(
        private val entity: GeoFenceEntity,
        private val manager: GeoFenceManager,
        private val emitter: CompletableEmitter
    ) : (Any?) -> Unit {

        override fun invoke(result: Any?) {

            Timber.d("Fence %s was successfully registered", entity.id)
            val completable = Completable.fromAction {
                // Errors from the insert are swallowed, so the outer Completable completes even if
                // the database write fails.
                manager.geoFenceDatabase.getGeoFenceDao().insert(entity)
            }
            completable
                .subscribeOn(Schedulers.io())
                .onErrorComplete()
                .subscribe { emitter.onComplete() }
        }
    }

    private class FenceRemovedCallback(
        private val id: String,
        private val manager: GeoFenceManager,
        private val emitter: CompletableEmitter
    ) : (Any?) -> Unit {

        override fun invoke(result: Any?) {

            Timber.d("Fence %s was successfully removed", id)
            manager.geoFenceSharePreference.apply {
                // The stored notification timestamp for this fence is cleared so the key does not
                // outlive it.
                prefs.edit().remove(String.format("NOTIFICATION_TIMESTAMP %s", id)).apply()
            }

            val completable = Completable.fromAction {
                // A failed delete is swallowed in the same way, and the emitter still completes.
                manager.geoFenceDatabase.getGeoFenceDao().delete(id)
            }
            completable
                .subscribeOn(Schedulers.io())
                .onErrorComplete()
                .subscribe { emitter.onComplete() }
        }
    }

    /**
     * The simple names of its sealed subclasses are the activity values that registerFence
     * accepts.
     */
    sealed class AwarenessActivity

    fun observeGeoFenceEnabled() : Observable<Any> {
        // Fences need both the "geofence" feature flag and the in-app notification preference;
        // otherwise subscribers receive the error, which the callers only log.
        return if (appConfigManager.hasFeature("geofence") && geoFenceSharePreference.isInAppNotificationEnabled()) {
            Observable.just(true)
        } else {
            Observable.error(RuntimeException("geofence disabled"))
        }
    }

}
