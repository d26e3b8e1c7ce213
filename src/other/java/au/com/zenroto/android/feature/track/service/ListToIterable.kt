/*
 * RxJava function that returns the given list itself as an Iterable, without copying.
 */
package au.com.zenroto.android.feature.track.service

import io.reactivex.rxjava3.functions.Function

object ListToIterable : Function<List<Any>, Iterable<Any>> {
    override fun apply(list: List<Any>): Iterable<Any> = list
}
