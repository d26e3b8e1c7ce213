/*
 * Settles a CallbackToFutureAdapter completer when run, and kind chooses how. Kind 0 calls b with
 * null. Any other kind passes d an exception stating that the OpenGL renderer was not ready.
 */
package app.concurrent;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class SnapshotFailureRunnable implements Runnable {
    public final int kind;

    public final CallbackToFutureAdapter.Completer completer;

    public SnapshotFailureRunnable(CallbackToFutureAdapter.Completer completer, int kind) {
        this.kind = kind;
        this.completer = completer;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                completer.b(null);
                break;
            }
            default: {
                Exception exception = new Exception("Failed to snapshot: OpenGLRenderer not ready.");
                completer.d(exception);
                break;
            }
        }
    }
}
