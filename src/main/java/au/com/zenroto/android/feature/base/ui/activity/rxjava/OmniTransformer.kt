package au.com.zenroto.android.feature.base.ui.activity.rxjava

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
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Supplier
import io.reactivex.rxjava3.internal.operators.flowable.FlowableCreate
import io.reactivex.rxjava3.schedulers.Schedulers
import org.reactivestreams.Publisher

/**
 * Transformer for Observable, Single, Maybe, Completable and Flowable streams.
 *
 * Each stream is subscribed on [Schedulers.io], observed on the Android main thread and wrapped
 * in a `using` operator whose resource comes from [resourceSupplier] and is released by [disposer].
 *
 * T is the element type of the transformed stream.
 */
abstract class OmniTransformer<T : Any>(var enabled: Boolean) : ObservableTransformer<T, T>, SingleTransformer<T, T>, MaybeTransformer<T, T>, CompletableTransformer{

    /**
     * Built once per transformer, so every stream wrapped by it shares this supplier.
     */
    val resourceSupplier = Supplier<Disposable> {
        onStart()
        Disposable.empty()
    }

    val disposer = Consumer<Disposable> { onEnd() }

    override fun apply(upstream: Maybe<T>): MaybeSource<T> {
        // subscribeOn comes first so upstream work runs on Schedulers.io, and results then switch
        // to the main thread.
        val observed = upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        return Maybe.using(
            resourceSupplier,
            Function<Disposable, MaybeSource<T>> { observed },
            disposer
        )
    }

    override fun apply(upstream: Single<T>): SingleSource<T> {
        val observed = upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        return Single.using(
            resourceSupplier,
            Function<Disposable, SingleSource<T>> { observed },
            disposer
        )
    }

    override fun apply(upstream: Observable<T>): ObservableSource<T> {
        // delayError is true, so items already queued reach the main thread before an error does.
        val obs = upstream.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread(), true)

        // The upstream is built once; each subscription gets a resource from resourceSupplier,
        // which disposer releases when the stream ends or is disposed.
        return Observable.using(
            resourceSupplier, Function<Disposable, ObservableSource<T>> { obs }, disposer
        )
    }

    override fun apply(upstream: Completable): CompletableSource {
        val observed = upstream.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        return Completable.using(
            resourceSupplier,
            Function<Disposable, CompletableSource> { observed },
            disposer
        )
    }

    /**
     * This is not an override; the class does not implement FlowableTransformer, so callers must
     * call it directly.
     */
    fun apply(flowable: Flowable<T>): Publisher<T> {
        // For FlowableCreate, requestOn is false, so downstream requests go straight upstream
        // instead of being scheduled behind its own emission on Schedulers.io.
        val observed = flowable.subscribeOn(Schedulers.io(), !(flowable is FlowableCreate<*>))
            .observeOn(AndroidSchedulers.mainThread(), true, Flowable.bufferSize())
        return Flowable.using(
            resourceSupplier,
            Function<Disposable, Publisher<T>> { observed },
            disposer
        )
    }

    abstract fun onStart()

    abstract fun onEnd()
}
