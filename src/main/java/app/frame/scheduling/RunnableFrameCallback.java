/*
 * Adapts a Runnable to a choreographer frame callback, running it on each doFrame and ignoring the
 * frame time.
 */
package app.frame.scheduling;

import android.view.Choreographer;

public final class RunnableFrameCallback implements Choreographer.FrameCallback {
    public final Runnable runnable;

    public RunnableFrameCallback(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        runnable.run();
    }
}
