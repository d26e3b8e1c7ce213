/*
 * Makes postValue hand every value to setValue in call order. The value is set at once on the
 * calling thread when there is no main looper or when already on the main thread; otherwise it is
 * posted to the main looper. Every setValue clears pending first.
 */
package au.com.zenroto.android.feature.base.ui.livedata

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MediatorLiveData
import java.util.concurrent.atomic.AtomicBoolean

class EventLiveData<T> : MediatorLiveData<T>() {

    val pending = AtomicBoolean(false)

    override fun postValue(newVal: T?) {
        if (Looper.getMainLooper() == null) {
            setValue(newVal)
        } else if (Thread.currentThread() == Looper.getMainLooper().thread) {
            setValue(newVal)
        } else {
            // Each call posts its own runnable, so several values posted from background threads
            // are each delivered, not only the last.
            Handler(Looper.getMainLooper()).post { setValue(newVal) }
        }
    }

    override fun setValue(newVal: T?) {
        pending.set(false)
        super.setValue(newVal)
    }
}
