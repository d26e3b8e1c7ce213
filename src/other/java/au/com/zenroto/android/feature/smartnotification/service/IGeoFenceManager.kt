/*
 * Contract for passing in geofences of type T and scheduling their updates as a
 * subscribeOn-wrapped Completable.
 */
package au.com.zenroto.android.feature.smartnotification.service

import io.reactivex.rxjava3.internal.operators.completable.CompletableSubscribeOn

interface IGeoFenceManager<T> {

    fun updateGeoFences(geoFences: List<T>)

    fun scheduleUpdates(): CompletableSubscribeOn
}
