/*
 * Adapts a stored ListenableFuture to two future helpers, with the mode choosing the behaviour. As
 * an AsyncFunction, apply waits for the stored future to yield a CameraCapturePipeline and returns
 * a further future from that pipeline, ignoring its own input. As a CallbackToFutureAdapter
 * resolver, attachCompleter links the stored future to the completer, either through a
 * SnapshotFailureRunnable listener or through Futures, and returns a descriptive label.
 */
package app.callbacks;

import androidx.camera.core.imagecapture.CameraCapturePipeline;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.core.impl.utils.futures.AsyncFunction;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import app.concurrent.SnapshotFailureRunnable;

public final class PipelineFuture implements AsyncFunction, CallbackToFutureAdapter.Resolver {

    // Selects which pipeline step or future wrapping this instance performs.
    public final int mode;
    public final ListenableFuture future;

    public PipelineFuture(ListenableFuture listenableFuture, int mode) {
        this.mode = mode;
        this.future = listenableFuture;
    }

    @Override
    public ListenableFuture apply(Object obj) throws InterruptedException, ExecutionException {
        // future.get() blocks until the stored future finishes and rethrows its failure as
        // ExecutionException. Mode 0 calls one pipeline method, and every other mode, including 2,
        // calls the other.
        switch (this.mode) {
            case 0:
                CameraCapturePipeline cameraCapturePipeline = (CameraCapturePipeline) obj;
                return ((CameraCapturePipeline) this.future.get()).a();
            default:
                Void input = (Void) obj;
                return ((CameraCapturePipeline) this.future.get()).b();
        }
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // These mode values differ from those in apply: here 2 is the special case, and 0, 1 or
        // any other value falls to the default.
        switch (this.mode) {
            case 2:
                SnapshotFailureRunnable listener = new SnapshotFailureRunnable(completer, 0);
                Executor executor = CameraXExecutors.a();
                ListenableFuture listenableFuture = this.future;
                listenableFuture.addListener(listener, executor);
                // CallbackToFutureAdapter uses this returned object only as the description in the
                // resulting future's toString.
                return "transformVoidFuture [" + listenableFuture + "]";
            default:
                Executor executor2 = CameraXExecutors.a();
                ListenableFuture listenableFuture2 = this.future;
                Futures.i(false, listenableFuture2, completer, executor2);
                return "nonCancellationPropagating[" + listenableFuture2 + "]";
        }
    }
}
