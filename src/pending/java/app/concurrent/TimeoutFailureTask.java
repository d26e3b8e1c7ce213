/*
 * A callable meant to be scheduled. When it fires, it builds a TimeoutException that names the
 * watched future and the timeout, passes it to the completer's d, and returns whatever d returns.
 */
package app.concurrent;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeoutException;

public final class TimeoutFailureTask implements Callable {

    public final CallbackToFutureAdapter.Completer completer;

    public final ListenableFuture future;

    public final long timeoutMillis;

    public TimeoutFailureTask(CallbackToFutureAdapter.Completer completer,
                              ListenableFuture future,
                              long timeoutMillis) {
        this.completer = completer;
        this.future = future;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final Object call() {
        // The message embeds the future's toString and the raw millisecond count. For example, a
        // 500 ms timeout ends with "is not done within 500 ms."
        TimeoutException timeoutException = new TimeoutException("Future[" + future + "] is not done within " + timeoutMillis + " ms.");
        return completer.d(timeoutException);
    }
}
