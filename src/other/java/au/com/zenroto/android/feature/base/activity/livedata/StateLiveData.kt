/*
 * Holds a task's result as its own value and reports the task's progress as Idle, Loading, Success
 * or Error through the separate events stream. Each entry point first marks Loading and runs the
 * work off the caller's thread, on a coroutine dispatcher or the RxJava io scheduler. It then
 * posts any result and marks Success, or marks Error on failure. Observers watch the value for
 * data and watch events for progress.
 */
package au.com.zenroto.android.feature.base.activity.livedata

import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.internal.operators.maybe.MaybeCallbackObserver
import io.reactivex.rxjava3.internal.operators.maybe.MaybeMap
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

/**
 * A [LiveData] variant for communicating and reporting the state of an asynchronous task or job.
 *
 * [StateLiveData] performs all of the necessary boilerplate for state management while delegating
 * error handling & data processing to the view model for a more declarative approach.
 */
internal class StateLiveData<T> (
    private val defaultDispatcher: CoroutineDispatcher
) : MutableLiveData<T>() {

  open class State {
    object Idle : State()

    open class Loading : State()

    open class Success : State()

    open class Error(val error: Throwable) : State()
  }

  /**
   * Starts at Idle. Every later state goes through the overridden postValue, so it reaches
   * observers on the main thread.
   */
  val events = EventLiveData<State>().apply { postValue(State.Idle) }

  fun executeWith(scope: CoroutineScope, block: suspend () -> Unit) {
    scope.launch {
      try {
        setLoading()
        withContext(defaultDispatcher) { block() }
        setSuccess()
      } catch (t: Throwable) {
        // Cancellation posts no Error and skips Success.
        if (t is CancellationException) return@launch

        postError(t)
      }
    }
  }

  fun loadWith(scope: CoroutineScope, block: suspend () -> T) {
    scope.launch {
      try {
        setLoading()
        // The block's result becomes this LiveData's value before Success is posted to events.
        postValue(withContext(defaultDispatcher) { block() })
        setSuccess()
      } catch (t: Throwable) {
        if (t is CancellationException) return@launch

        postError(t)
      }
    }
  }

  fun postObservable(observable: Observable<T?>, autoClosure: Boolean = true): Disposable {
    // Loading is posted on the caller's thread before subscribing, ahead of any emission.
    setLoading()

    // The returned Disposable lets the caller cancel the subscription; nothing here disposes it.
    return observable.subscribeOn(Schedulers.io()).subscribe(
        {
          // With autoClosure, Success follows every emitted item; otherwise Success comes only
          // from the completion callback.
          if (autoClosure) {
            postValue(it)
            setSuccess()
          } else {
            postValue(it)
          }
        },
        { postError(it) },
        { setSuccess() }
    )
  }

  fun postCompletable(completable: Completable): CallbackCompletableObserver {
    setLoading()

    return completable.subscribeOn(Schedulers.io())
        .subscribeWith(
            CallbackCompletableObserver(
                { postError(it) },
                { setSuccess() }
            )
        )
  }

  fun postSingle(single: Single<T?>): ConsumerSingleObserver<T?> {
    setLoading()

    return single.subscribeOn(Schedulers.io())
        .subscribe(
            {
              postValue(it)
              setSuccess()
            },
            { postError(it) }
        ) as ConsumerSingleObserver<T?>
  }

  fun postMaybe(maybe: MaybeMap<*, T?>): MaybeCallbackObserver<T?> {
    setLoading()

    // A value is posted and then followed by Success; an empty Maybe completes with Success only,
    // leaving the held value unchanged.
    return maybe.subscribeOn(Schedulers.io())
        .subscribeWith(
            MaybeCallbackObserver<T?>(
                {
                  postValue(it)
                  setSuccess()
                },
                { postError(it) },
                { setSuccess() }
            )
        )
  }

  /**
   * Errors reach observers only through events; the held value stays as it was.
   */
  fun postError(throwable: Throwable) {
    events.postValue(State.Error(throwable))
  }

  fun setLoading() {
    events.postValue(State.Loading())
  }

  fun setSuccess() {
    events.postValue(State.Success())
  }
}
