package au.com.zenroto.android.feature.geofence.data

import io.reactivex.rxjava3.internal.operators.completable.CompletableSubscribeOn

/**
 * T is the fence type passed to registerFences. unregisterFences returns a Completable with
 * subscribeOn applied.
 */
interface IGeoFenceManager<T> {
    fun registerFences(geofences: List<T>)
    fun unregisterFences(): CompletableSubscribeOn
}
