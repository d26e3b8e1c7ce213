/*
 * Wraps an observer so that a value reaches it only when the event live data's shared pending flag
 * can be switched from false to true, so that flag decides delivery.
 */
package app.rx2;

import androidx.lifecycle.Observer;

import au.com.zenroto.android.feature.base.ui.livedata.EventLiveData;

public final class EventOnceObserver implements Observer {
    public final Observer mObserver;
    public final EventLiveData mEventLiveData;

    public EventOnceObserver(EventLiveData eventLiveData, Observer observer) {
        this.mEventLiveData = eventLiveData;
        this.mObserver = observer;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object t) {
        // Forwards a non-null value only while the event has not been consumed yet.
        if (t != null) {
            // The compare-and-set is atomic, so among repeated or concurrent calls only the one
            // that finds false forwards. The flag then stays true until something sets it back to
            // false.
            if (this.mEventLiveData.getPending().compareAndSet(false, true)) {
                this.mObserver.onChanged(t);
            }
        }
    }
}
