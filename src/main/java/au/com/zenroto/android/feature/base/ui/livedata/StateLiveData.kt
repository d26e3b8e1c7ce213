/*
 * Runs work that produces or refreshes a value and reports its progress on stateEvents: Idle on
 * creation, Loading before the work, Success after it, and Error with the thrown cause. Coroutine
 * work runs on the injected dispatcher inside the caller's scope. The Rx path subscribes on the
 * computation scheduler.
 */
package au.com.zenroto.android.feature.base.ui.livedata

import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A [MutableLiveData] that also publishes the loading, success and error states of the work
 * that produces its value through [stateEvents].
 */
class StateLiveData<T : Any?>(defaultDispatcher: CoroutineDispatcher) : MutableLiveData<T>() {

    val dispatcher: CoroutineDispatcher = defaultDispatcher
    val stateEvents = EventLiveData<State>()

    init {
        stateEvents.postValue(State.Idle)
    }

    fun executeWith(scope: CoroutineScope, function: suspend () -> Unit) {
        scope.launch {
            try {
                stateEvents.postValue(State.Loading())
                withContext(dispatcher) { function() }
                stateEvents.postValue(State.Success())
            } catch (throwable: Throwable) {
                // A cancelled scope posts no Error, so the last state seen stays Loading.
                if (throwable !is CancellationException) {
                    postError(throwable)
                }
            }
        }
    }

    fun loadWith(scope: CoroutineScope, function: suspend () -> T) {
        scope.launch {
            try {
                stateEvents.postValue(State.Loading())
                val result = withContext(dispatcher) { function() }
                // postValue is used because the scope's dispatcher is not known to be the main
                // thread.
                postValue(result)
                stateEvents.postValue(State.Success())
            } catch (throwable: Throwable) {
                if (throwable !is CancellationException) {
                    postError(throwable)
                }
            }
        }
    }

    /**
     * Loading is posted when post is called, before subscribing. A value posts the result and then
     * Success, an empty completion posts only Success, and errors go to postError. The returned
     * Disposable can stop the work.
     */
    fun post(function: Maybe<T & Any>) =
        function
            .also { stateEvents.postValue(State.Loading()) }
            .subscribeOn(Schedulers.computation())
            .subscribe({ result ->
                postValue(result)
                stateEvents.postValue(State.Success())
            }, ::postError, {
                stateEvents.postValue(State.Success())
            })

    fun postError(throwable: Throwable) {
        stateEvents.postValue(State.Error(throwable))
    }

    /**
     * Loading, Success and Error are created fresh for every post, while Idle is one shared
     * object.
     */
    open class State {
        object Idle : State()
        open class Loading : State()
        open class Success : State()
        open class Error(val error: Throwable) : State()
    }
}
