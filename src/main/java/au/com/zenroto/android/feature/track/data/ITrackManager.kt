package au.com.zenroto.android.feature.track.data

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable

/**
 * Base track manager
 *
 * @param <T> The Type of Identifiable record to manage
 */
interface ITrackManager<T : Any> {
    /**
     * Observes the current list of records
     *
     * @return An observable List of [T]
     */
    fun observeAll(): Observable<List<T>>

    /**
     * Adds [item] to the database
     * @param [item] An Identifiable records
     *
     * @return completion or error
     */
    fun add(item: T): Completable

    /**
     * Remove item from local database
     *  @param [identifier] the id to be removed
     */
    fun removeByIdentifier(id: Long?, identifier: String): Completable

    /**
     * Both defaults ignore code and complete at once without emitting an item. Overriding them
     * changes what callers receive for that code.
     */
    fun emptyObservable(code: String) = Observable.empty<T>()
    fun emptyMaybe(code: String) = Maybe.empty<T>()
}
