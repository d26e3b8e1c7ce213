/*
 * Turns each lifecycle state change into one call of a single Function1, with either the raw event
 * or its LifecycleUiEvent singleton. The mode and the callback are set at construction and are the
 * only state, and onStateChanged reads both on every call.
 */
package app.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import au.com.zenroto.android.feature.base.ui.compose.mvi.LifecycleUiEvent;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

/**
 * Forwards lifecycle events to the callback. Mode 0 passes the raw {@link Lifecycle.Event};
 * any other mode logs the event and passes the matching LifecycleUiEvent instead.
 */
public final class LifecycleEventForwarder implements LifecycleEventObserver {
    /**
     * Only 0 is tested, so 1, 2 or a negative value all take the logging and mapping branch.
     */
    public final int mode;
    public final Function1 callback;

    public LifecycleEventForwarder(int mode, Function1 callback) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        Function1 callback = this.callback;
        switch (mode) {
            case 0:
                callback.invoke(event);
                return;
            default:
                Timber.d("dispatch lifecycle event: " + event);
                Object uiEvent;
                // Each of the seven Lifecycle.Event constants maps to the singleton with the
                // matching name, for example ON_PAUSE to LifecycleUiEvent.OnPause.INSTANCE. A null
                // event passes through untouched in mode 0, but in other modes it makes this
                // switch throw NullPointerException.
                switch (event) {
                    case ON_CREATE:
                        uiEvent = LifecycleUiEvent.OnCreate.INSTANCE;
                        break;
                    case ON_START:
                        uiEvent = LifecycleUiEvent.OnStart.INSTANCE;
                        break;
                    case ON_RESUME:
                        uiEvent = LifecycleUiEvent.OnResume.INSTANCE;
                        break;
                    case ON_PAUSE:
                        uiEvent = LifecycleUiEvent.OnPause.INSTANCE;
                        break;
                    case ON_STOP:
                        uiEvent = LifecycleUiEvent.OnStop.INSTANCE;
                        break;
                    case ON_DESTROY:
                        uiEvent = LifecycleUiEvent.OnDestroy.INSTANCE;
                        break;
                    case ON_ANY:
                        uiEvent = LifecycleUiEvent.OnAny.INSTANCE;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // The log line is written before the callback runs, so it appears even if the
                // callback throws.
                callback.invoke(uiEvent);
                return;
        }
    }
}
