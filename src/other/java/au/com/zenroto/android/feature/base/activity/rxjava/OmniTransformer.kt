/*
 * Wraps Rx streams so that upstream work is subscribed on the io scheduler, results arrive on the
 * Android main thread, and two abstract hooks bracket each subscription. Every apply overload
 * builds the same chain and hands it to that type's using operator with two shared callbacks.
 * resourceSupplier runs onStart when a subscriber arrives, and resourceCleanup runs onEnd when
 * that subscription terminates or is disposed. Subclasses only implement the two hooks, which run
 * once per subscriber.
 */
package au.com.zenroto.android.feature.base.activity.rxjava

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.CompletableTransformer
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.core.MaybeTransformer
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.core.SingleTransformer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Supplier
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Rx transformer applied to observables, singles, maybes, completables and flowables.
 * <p>
 * It subscribes upstream on a background scheduler, observes on the main thread, calls
 * [onStart] when the stream is subscribed to and [onEnd] when its resource is released.
 */
abstract class OmniTransformer<T>(
    var delayError: Boolean
) : ObservableTransformer<T, T>,
    SingleTransformer<T, T>,
    MaybeTransformer<T, T>,
    CompletableTransformer {

    abstract fun onStart()
    abstract fun onEnd()

    /**
     * Runs on the thread that subscribes, at subscribe time, because using sits outside the io
     * hop; the empty disposable is only a token for cleanup to receive.
     */
    private val resourceSupplier = Supplier<Disposable> {
        onStart()
        Disposable.empty()
    }

    private val resourceCleanup = Consumer<Disposable> {
        onEnd()
    }

    /**
     * The true argument to observeOn delays errors, so items already queued still reach the main
     * thread before onError; the single-signal types below need no such flag.
     */
    override fun apply(upstream: Observable<T>): ObservableSource<T> =
        upstream.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread(), true)
            .let { source -> Observable.using(resourceSupplier, { source }, resourceCleanup) }

    /**
     * Not an override, since no Flowable transformer interface is implemented, so callers must
     * invoke it directly rather than through compose.
     */
    fun apply(upstream: Flowable<T>): Flowable<T> =
        upstream.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread(), true)
            .let { source ->
                Flowable.using(
                    resourceSupplier,
                    { source },
                    resourceCleanup
                )
            }

    override fun apply(upstream: Single<T>): SingleSource<T> =
        upstream.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .let { source -> Single.using(resourceSupplier, { source }, resourceCleanup) }

    override fun apply(upstream: Maybe<T>): MaybeSource<T> =
        upstream.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .let { source -> Maybe.using(resourceSupplier, { source }, resourceCleanup) }

    override fun apply(upstream: Completable): CompletableSource =
        upstream.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .let { source -> Completable.using(resourceSupplier, { source }, resourceCleanup) }
}
