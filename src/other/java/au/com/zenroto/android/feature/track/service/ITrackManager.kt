package au.com.zenroto.android.feature.track.service

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable

interface ITrackManager<T> {

    fun observeConsignment(articleOrConsignmentId: String): Observable<T>

    fun findLocalConsignment(id: String): Maybe<T>

    fun saveConsignment(item: T): Completable

    fun observeConsignments(): Observable<List<T>>


    /**
     * Set the time this consignment was marked as delivered
     *
     * @param id the id to mark as delivered
     * @param timestamp the time this consignment was marked as delivered
     */
    fun markAsDelivered(id: String, timestamp: Long?): Completable

    /**
     * Passes a null timestamp; what null means is left to each implementation.
     */
    fun markAsDeliveredDefault(id: String) = markAsDelivered(id, null)
}
