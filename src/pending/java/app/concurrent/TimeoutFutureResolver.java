/*
 * Adds a timeout to a ListenableFuture when f is called with a completer. Futures.i is called
 * first with the future and the completer. If the future is still pending, a task is scheduled on
 * the service to run after timeoutMillis, and a listener on the future cancels that task when the
 * future finishes. Kind 0 schedules a RunnableDispatcher, and any other kind schedules a
 * TimeoutFailureTask.
 */
package app.concurrent;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import app.futures.util.RunnableDispatcher;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class TimeoutFutureResolver implements CallbackToFutureAdapter.Resolver {

    public final int kind;

    public final ListenableFuture future;

    public final ScheduledExecutorService service;

    public final long timeoutMillis;

    public TimeoutFutureResolver(ListenableFuture listenableFuture, ScheduledExecutorService scheduledExecutorService, long timeoutMillis, int kind) {
        this.kind = kind;
        this.future = listenableFuture;
        this.service = scheduledExecutorService;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final Object f(CallbackToFutureAdapter.Completer completer) {
        switch (kind) {
            case 0: {
                Futures.i(true, future, completer, CameraXExecutors.a());

                // A future that is already done needs no timer, so scheduling is skipped and only
                // the tag is returned.
                if (!future.isDone()) {
                    RunnableDispatcher runnableDispatcher = new RunnableDispatcher(10, completer, future);
                    ScheduledFuture schedule = service.schedule(runnableDispatcher, timeoutMillis, TimeUnit.MILLISECONDS);

                    // Cancelling on completion keeps the scheduled task from running after the
                    // future has finished within the time limit.
                    future.addListener(new CancelFutureRunnable(schedule, 1), CameraXExecutors.a());
                }

                // Both paths return the same string built from the future's toString.
                return "TimeoutFuture[" + future + "]";
            }
            default: {
                Futures.i(true, future, completer, CameraXExecutors.a());
                if (!future.isDone()) {
                    TimeoutFailureTask timeoutFailureTask = new TimeoutFailureTask(completer, future, timeoutMillis);
                    ScheduledFuture schedule2 = service.schedule(timeoutFailureTask, timeoutMillis, TimeUnit.MILLISECONDS);
                    future.addListener(new CancelFutureRunnable(schedule2, 0), CameraXExecutors.a());
                }

                return "TimeoutFuture[" + future + "]";
            }
        }
    }
}
