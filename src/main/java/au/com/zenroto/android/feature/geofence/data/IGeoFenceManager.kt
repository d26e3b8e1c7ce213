package au.com.zenroto.android.feature.geofence.data

import io.reactivex.rxjava3.core.Completable

/**
 * T is the fence type passed to registerFences. unregisterFences returns a Completable that runs
 * on the io scheduler.
 */
interface IGeoFenceManager<T> {
    fun registerFences(geofences: List<T>)
    fun unregisterFences(): Completable
}
