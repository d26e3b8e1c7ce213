/*
 * Disposable handle that, on dispose, removes the stored runnable from the Android Handler held by
 * the handler context. A posted run of that callback that has not yet happened then no longer
 * happens.
 */
package app.coroutines.handler;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.android.HandlerContext;

public final class HandlerCallbackDisposable implements DisposableHandle {

    public final HandlerContext handlerContext;
    public final Runnable callback;

    public HandlerCallbackDisposable(
            HandlerContext handlerContext,
            Runnable callback
    ) {
        this.handlerContext = handlerContext;
        this.callback = callback;
    }

    @Override
    public void dispose() {
        handlerContext.handler.removeCallbacks(callback);
    }
}
