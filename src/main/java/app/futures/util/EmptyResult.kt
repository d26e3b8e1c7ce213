/*
 * Each subscriber is passed to Flowable.empty, so it gets onSubscribe and then onComplete at once,
 * with no items.
 */
package app.futures.util

import io.reactivex.rxjava3.core.Flowable
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber

/**
 * A fallback source that completes without emitting, so a failed step drops out of the stream.
 */
class EmptyResult<T : Any> : Publisher<T> {

    override fun subscribe(subscriber: Subscriber<in T>) = Flowable.empty<T>().subscribe(subscriber)
}
