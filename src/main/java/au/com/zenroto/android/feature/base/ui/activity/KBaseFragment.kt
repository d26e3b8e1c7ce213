package au.com.zenroto.android.feature.base.ui.activity

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import au.com.zenroto.android.feature.base.constants.APConstants.ZenroToAPIType
import au.com.zenroto.android.feature.base.ui.livedata.EventLiveData
import au.com.zenroto.android.feature.base.ui.livedata.SingleUseWrapper
import au.com.zenroto.android.feature.base.ui.livedata.StateLiveData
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
 * A base Fragment to allow subclasses to use some simplified reactive[LiveData] utilities.
 */
open class KBaseFragment : BaseFragment(), BindingLifecycleDelegate {

    /**
     * Launches [action] in this scope while showing the progress overlay. Errors other than
     * cancellation go to [onError], or to the generic error consumer if it is `null`.
     */
    fun CoroutineScope.launchWithLoading(
        action: suspend CoroutineScope.() -> Unit,
        onError: ((Throwable) -> Unit)? = null,
        showOverlay: Boolean = true,
        apiType: ZenroToAPIType = ZenroToAPIType.REQ_UNKNOWN
    ) {
        // The overlay is dismissed on both the success and failure paths, so an action that throws
        // never leaves it on screen.
        launch {
            try {
                showProgressOverlay(showOverlay)
                action()
                dismissProgressOverlay()
            } catch (throwable: Throwable) {
                dismissProgressOverlay()
                // Cancellation is not passed to any error handler: the coroutine ends quietly once
                // the overlay has been dismissed.
                if (throwable is CancellationException) {
                    return@launch
                }

                // Uncancelled failures go to exactly one handler. A supplied onError replaces the
                // generic consumer, so apiType is then unused.
                if (onError == null) {
                    genericErrorConsumer.apply {
                        requestType = apiType
                        accept(throwable)
                    }
                } else {
                    onError.invoke(throwable)
                }
            }
        }
    }

    /**
     * @receiver a [LiveData] object to be observed.
     * @param observer will be called with the current value and all subsequent updates.
     * @return If this [LiveData] is not null, it will be relayed and `null` otherwise.
     */
    fun <T> LiveData<T>?.observe(
        observer: (value: T) -> Unit
    ): Unit? {
        // This is bound to viewLifecycleOwner, so call it only while the fragment has a view;
        // observation stops when that view is destroyed.
        return this?.observe(viewLifecycleOwner, Observer { observer(it) })
    }

    /**
     * Observe a single-use wrapper [LiveData]. The current and all
     * subsequently posted wrappers are unwrapped, and their non-`null` content forwarded to
     * [observer].
     *
     * @see SingleUseWrapper
     *
     * @param observer will be called with all updates published to this [LiveData].
     * @return If this [LiveData] is not null, it will be relayed and `null` otherwise.
     */
    fun <T> LiveData<SingleUseWrapper<T>>?.observeSingleUseData(
        observer: (value : T) -> Unit
    ): Unit? {
        // A null wrapper or null content is skipped, so observer only receives non-null content.
        return observe { wrapper: SingleUseWrapper<T>? ->
            wrapper?.getContent()?.let(observer)
        }
    }

    /**
     * Like [observe], but will only relay notifications from non-null data to [observer].
     *
     * @receiver a [LiveData] object to be observed.
     * @param observer will be called with the current and all subsequent non-null values posted
     *            to [LiveData].
     * @return If this [LiveData] is not null, it will be relayed and `null` otherwise.
     */
    fun <T> LiveData<T>?.observeNonNull(
        observer: (value: T) -> Unit
    ): Unit? {
        // Null values are dropped, so a LiveData that only ever holds null never reaches observer.
        return observe { callbackParameter ->
            callbackParameter?.let(observer)
        }
    }

    /**
     * Observe all events posted to [EventLiveData].
     *
     * @receiver observed, event-wrapped [LiveData].
     * @param observer will be called with the non-null events of this [EventLiveData].
     * @return If this [LiveData] is not null, it will be relayed and `null` otherwise.
     */
    fun <T> EventLiveData<T>?.observeEvent(
        observer: (it : T) -> Unit
    ): Unit? {
        // Returns null for a null receiver and Unit otherwise, matching the other observe helpers.
        val eventLiveData = this ?: return null
        val dispatch = Observer<T> { event: T? -> if (event != null) observer(event) }
        eventLiveData.observe(viewLifecycleOwner, dispatch)
        return Unit
    }

    /**
     * Observe all events posted to [StateLiveData].
     *
     * @param showOverlay set to `true` if progress overlay need to be shown. `true` by default
     * @param errorBlock can be used to perform callback for the error events. `null` by default
     */
    fun observeErrorEvent(
        stateLiveData: StateLiveData<*>,
        showOverlay: Boolean = true,
        errorBlock: ((StateLiveData.State.Error) -> Unit)? = null
    ) {
        // Passing apiType as null means errors reach only errorBlock, never the generic error
        // consumer.
        observeErrorEvent(stateLiveData, apiType = null, showOverlay, errorBlock)
    }

    /**
     * Observe all events posted to [StateLiveData].
     *
     * @param apiType if not `null`, errors are passed to the generic error consumer with this type
     * @param showOverlay set to `true` if progress overlay need to be shown. `true` by default
     * @param errorBlock can be used to perform callback for the error events. `null` by default
     */
    fun observeErrorEvent(
        stateLiveData: StateLiveData<*>,
        apiType: ZenroToAPIType? = null,
        showOverlay: Boolean = true,
        errorBlock: ((StateLiveData.State.Error) -> Unit)? = null
    ) {
        observeErrorEvent(stateLiveData.stateEvents, apiType, showOverlay, errorBlock)
    }

    /**
     * Observe all state events posted to [event].
     *
     * @param apiType if not `null`, errors are passed to the generic error consumer with this type
     * @param showOverlay set to `true` if progress overlay need to be shown. `true` by default
     * @param errorBlock can be used to perform callback for the error events. `null` by default
     */
    fun observeErrorEvent(
        event: EventLiveData<StateLiveData.State>,
        apiType: ZenroToAPIType? = null,
        showOverlay: Boolean = true,
        errorBlock: ((StateLiveData.State.Error) -> Unit)? = null
    ) {
        // For an Error state, errorBlock runs first and the generic consumer second. With a null
        // apiType, only errorBlock runs.
        @Suppress("UNCHECKED_CAST")
        event.observeEvent { state ->
            forwardErrorEvent(errorBlock as ((Any?) -> Any?)?, apiType, showOverlay, this, state)
        }
    }

    companion object {
        /**
         * Hands one state event of [fragment] on: an error goes to [errorBlock], then with an
         * [apiType] to the generic error consumer.
         */
        fun forwardErrorEvent(
            errorBlock: ((Any?) -> Any?)?,
            apiType: ZenroToAPIType?,
            showOverlay: Boolean,
            fragment: KBaseFragment,
            state: StateLiveData.State
        ) {
            if (state is StateLiveData.State.Error) {
                errorBlock?.invoke(state)
                if (apiType != null) {
                    fragment.genericErrorConsumer.apply {
                        requestType = apiType
                        accept(state.error)
                    }
                }
            }
            // The overlay is shown only for Loading and hidden for every other state, Error
            // included. With showOverlay false it is left untouched.
            if (showOverlay) {
                fragment.showProgressOverlay(state is StateLiveData.State.Loading)
            }
        }
    }

    /**
     * Sets if the given activity should display home as up enabled.
     */
    fun setDisplayHomeAsUpEnabled(showHomeAsUp: Boolean) {
        val actionBar = (activity as? AppCompatActivity)?.supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(showHomeAsUp)
    }

    /**
     * This function update action bar title to correspond the current navigation destination
     * based on destination label from the navigation graph.
     */
    fun setTitleFromNavLabel() {
        // currentDestination is null before a graph is set, and the label may be null. Either case
        // leaves the title unchanged, as does a host that is not a BaseActivity.
        val currentDestId = findNavController().currentDestination
        currentDestId?.let {
            val label = currentDestId.label
            label?.let {
                (activity as? BaseActivity)?.title = label.toString()
            }
        }
    }

    /**
     * Invokes [block] only if the fragment is added and has a view.
     */
    fun safeCallback(block: () -> Unit) {
        // Callbacks that arrive after detach or after the view is destroyed are dropped without
        // running.
        if (isAdded && view != null) {
            block()
        }
    }

    /**
     * Invokes [block] only if the fragment is added and has a view; returns `null` otherwise.
     */
    inline fun <T> safeCallback(block: () -> T): T? {
        // A null result means either the block was skipped or it returned null itself; callers
        // cannot tell the two apart.
        return if (isAdded && view != null) {
            block()
        } else {
            null
        }
    }

    /**
     * These helpers bind to the fragment's own lifecycle, not the view lifecycle used by observe.
     * Subscriptions end at endEvent, which defaults to ON_DESTROY.
     */
    fun <T : Any> Flowable<T>.autoDisposable(
        endEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY
    ): FlowableSubscribeProxy<T> = AutoDispose.autoDisposable<T>(
        AndroidLifecycleScopeProvider.from(lifecycle, endEvent)
    ).apply(this)

    fun <T : Any> Observable<T>.autoDisposable(
        endEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY
    ): ObservableSubscribeProxy<T> = to(
        AutoDispose.autoDisposable<T>(AndroidLifecycleScopeProvider.from(lifecycle, endEvent))
    )

    fun <T : Any> Single<T>.autoDisposable(
        endEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY
    ): SingleSubscribeProxy<T> = AutoDispose.autoDisposable<T>(
        AndroidLifecycleScopeProvider.from(lifecycle, endEvent)
    ).apply(this)

    fun <T : Any> Maybe<T>.autoDisposable(
        endEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY
    ): MaybeSubscribeProxy<T> = AutoDispose.autoDisposable<T>(
        AndroidLifecycleScopeProvider.from(lifecycle, endEvent)
    ).apply(this)

    /**
     * Completable carries no value, so the converter is typed as Any.
     */
    fun Completable.autoDisposable(
        endEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY
    ): CompletableSubscribeProxy = AutoDispose.autoDisposable<Any>(
        AndroidLifecycleScopeProvider.from(lifecycle, endEvent)
    ).apply(this)
}
