package au.com.zenroto.android.feature.base.activity

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController

import au.com.zenroto.android.feature.base.activity.livedata.EventLiveData
import au.com.zenroto.android.feature.base.activity.livedata.SingleUseWrapper
import au.com.zenroto.android.feature.base.activity.livedata.StateLiveData
import au.com.zenroto.android.feature.base.constants.APConstants

import autodispose2.AutoDispose
import autodispose2.CompletableSubscribeProxy
import autodispose2.FlowableSubscribeProxy
import autodispose2.MaybeSubscribeProxy
import autodispose2.ObservableSubscribeProxy
import autodispose2.SingleSubscribeProxy
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Convenience methods to improve readability for Kotlin BaseFragment subclasses
 */
open class KBaseFragment : BaseFragment() {

    /**
     * Wrapper around the Autodispose library which provides a foolproof mechanism for cancelling Rx
     * operators when the Fragment is destroyed. This version of autoDisposable accepts
     * an Observable
     */
    fun <T> Observable<T>.autoDisposable(endEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY): ObservableSubscribeProxy<T> {
        // Disposes the subscription when the lifecycle reaches endEvent, which is ON_DESTROY by
        // default. The same applies to each overload below.
        return this.to(
            AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(
                    lifecycle,
                    endEvent
                )
            )
        )
    }

    /**
     * Wrapper around the Autodispose library which provides a foolproof mechanism for cancelling Rx
     * operators when the Fragment is destroyed. This version of autoDisposable accepts
     * a Flowable
     */
    fun <T> Flowable<T>.autoDisposable(endEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY): FlowableSubscribeProxy<T> {
        return this.to(
            AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(
                    lifecycle,
                    endEvent
                )
            )
        )
    }

    /**
     * Wrapper around the Autodispose library which provides a foolproof mechanism for cancelling Rx
     * operators when the Fragment is destroyed. This version of autoDisposable accepts
     * an Single
     */
    fun <T> Single<T>.autoDisposable(endEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY): SingleSubscribeProxy<T> {
        return this.to(
            AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(
                    lifecycle,
                    endEvent
                )
            )
        )
    }

    /**
     * Wrapper around the Autodispose library which provides a foolproof mechanism for cancelling Rx
     * operators when the Fragment is destroyed. This version of autoDisposable accepts
     * a Completable
     */
    fun Completable.autoDisposable(endEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY): CompletableSubscribeProxy {
        return this.to(
            AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(
                    lifecycle,
                    endEvent
                )
            )
        )
    }

    /**
     * Wrapper around the Autodispose library which provides a foolproof mechanism for cancelling Rx
     * operators when the Fragment is destroyed. This version of autoDisposable accepts
     * a Maybe
     */
    fun <T> Maybe<T>.autoDisposable(endEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY): MaybeSubscribeProxy<T> {
        return this.to(
            AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(
                    lifecycle,
                    endEvent
                )
            )
        )
    }

    /**
     * Launch a [Job] which requests data, show the progress overlay while the data request happens.
     */
    fun CoroutineScope.launchWithLoading(
        action: suspend CoroutineScope.() -> Unit,
        onError: ((Throwable) -> Unit)? = null,
        showOverlay: Boolean = true,
        apiType: APConstants.ZenroToAPIType = APConstants.ZenroToAPIType.REQ_UNKNOWN
    ) {
        launch {
            try {
                showProgressOverlay(isDisplay = showOverlay)
                action()
                // This dismissal runs only on success. The catch block repeats it, so the overlay
                // is cleared whether the action succeeds, throws or is cancelled.
                dismissProgressOverlay()
            } catch (t: Throwable) {
                dismissProgressOverlay()
                // Coroutine cancellation (including the fragment's scope being cancelled) is
                // swallowed here, so it never reaches onError or the generic error consumer. The
                // overlay has already been dismissed above.
                if (t is CancellationException) return@launch
                // A supplied onError replaces the generic handling entirely. The apiType is set on
                // the consumer only on this fallback path, and before accept.
                onError?.invoke(t) ?: run {
                    genericErrorConsumer.apiType = apiType
                    genericErrorConsumer.accept(t)
                }
            }
        }
    }

    /**
     * Bound to viewLifecycleOwner, so this must be called once the view exists. Observers are then
     * removed when the view is destroyed. A null LiveData observes nothing and returns null.
     */
    fun <T> LiveData<T>?.observe(observer: (T) -> Unit) = this?.observe(viewLifecycleOwner) {
        observer(it)
    }

    /**
     * Null values are dropped, not passed to the observer.
     */
    fun <T> LiveData<T>?.observeNonNull(observer: (T) -> Unit) = observe {
        if (it != null) {
            observer(it)
        }
    }

    /**
     * Events are delivered through observeOnce on the view lifecycle. Null payloads are skipped.
     */
    fun <T> EventLiveData<T>?.observeEvent(observer: (T) -> Unit) = this?.observeOnce(viewLifecycleOwner) {
        if (it != null) {
            observer(it)
        }
    }

    fun observeErrorEvent(
        event: EventLiveData<StateLiveData.State>,
        apiType: APConstants.ZenroToAPIType? = null,
        showOverlay: Boolean = true,
        errorBlock: ((StateLiveData.State.Error) -> Unit)? = null
    ) {
        event.observeEvent {
            when (it) {
                is StateLiveData.State.Error -> {
                    // errorBlock runs first. The generic consumer runs as well only when an
                    // apiType is given, so passing null leaves error display to errorBlock alone.
                    errorBlock?.invoke(it)
                    if (apiType != null) {
                        genericErrorConsumer.apiType = apiType
                        genericErrorConsumer.accept(it.error)
                    }
                }
            }
            // Every state event updates the overlay. It is shown only while the state is Loading
            // and hidden on any other state, including Error.
            if (showOverlay) {
                showProgressOverlay(it is StateLiveData.State.Loading)
            }
        }
    }

    fun observeErrorEvent(
        stateLiveData: StateLiveData<*>,
        apiType: APConstants.ZenroToAPIType? = null,
        showOverlay: Boolean = true,
        errorBlock: ((StateLiveData.State.Error) -> Unit)? = null
    ) {
        observeErrorEvent(stateLiveData.stateEvent, apiType, showOverlay, errorBlock)
    }

    fun observeErrorEvent(
        stateLiveData: StateLiveData<*>,
        showOverlay: Boolean = true,
        errorBlock: ((StateLiveData.State.Error) -> Unit)? = null
    ) {
        // No apiType is passed, so errors go only to errorBlock and the generic consumer is never
        // called.
        observeErrorEvent(stateLiveData, null, showOverlay, errorBlock)
    }

    fun <T> LiveData<SingleUseWrapper<T>>?.observeSingleUseData(
        observer: (T) -> Unit
    ) = observe {
        // The observer runs only when the wrapper is non-null and take() yields a non-null value.
        it?.take()?.let(observer)
    }

    /**
     * Safely run a block of code within this Fragment, but only if the
     * view is still [added][Fragment.isAdded]
     *
     * @param block the code to run
     */
    fun safeCallback(block: () -> Unit) {
        // The view is null before onCreateView and after onDestroyView, so late async callbacks
        // are ignored instead of touching a missing view.
        if (isAdded && view != null) {
            block()
        }
    }

    /**
     * Safely run a block of code within this Fragment, but only if the
     * view is still [added][Fragment.isAdded]
     *
     * @param block the code to run
     *
     * @return the result of the block of code if it was run, otherwise `null`
     */
    fun <T> safeCallbackWithResult(block: () -> T): T? {
        return if (isAdded && view != null) {
            block()
        } else {
            null
        }
    }

    /**
     * Set the current navigation destination label as the
     * activity's title
     */
    fun setTitleFromNavLabel() {
        // Nothing happens if there is no current destination, the destination has no label, or the
        // host activity is not a BaseActivity.
        findNavController().currentDestination?.label?.let {
            (activity as? BaseActivity)?.setTitle(it.toString())
        }
    }

    /**
     * Set whether to display the home button, also known as the
     * `Up` button
     */
    fun setDisplayHomeAsUpEnabled(showHomeAsUp: Boolean) {
        (activity as? AppCompatActivity)?.supportActionBar?.q(showHomeAsUp)
    }
}
