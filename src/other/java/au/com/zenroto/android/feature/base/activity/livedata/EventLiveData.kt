/*
 * Delivers each value to wrapped observers at most once. setValue clears a shared pending flag,
 * and the first wrapper to receive the value sets it, so later wrappers and re-deliveries of that
 * value are skipped. postValue routes every value onto the main thread.
 */
package au.com.zenroto.android.feature.base.activity.livedata

import android.os.Handler
import android.os.Looper
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A [LiveData] variant for updating and communicating states without side effects.
 */
internal class EventLiveData<T : Any> : MediatorLiveData<T>() {

  private val pending = AtomicBoolean(false)

  @MainThread
  fun observeOnce(owner: LifecycleOwner, observer: Observer<T>) {
    super.observe(owner, ObserverWrapper(observer))
  }

  override fun postValue(value: T) {
    if (Looper.getMainLooper() == null) {
      setValue(value)
      return
    }

    if (Thread.currentThread() == Looper.getMainLooper().thread) {
      setValue(value)
    } else {
      // Each call posts its own setValue, so values sent from background threads are queued
      // separately rather than merged.
      Handler(Looper.getMainLooper()).post { setValue(value) }
    }
  }

  @MainThread
  override fun setValue(value: T?) {
    pending.set(false)
    super.setValue(value)
  }

  private inner class ObserverWrapper(private val observer: Observer<T>) : Observer<T> {

    override fun onChanged(value: T) {
      if (pending.compareAndSet(false, true)) {
        observer.onChanged(value)
      }
    }
  }
}
