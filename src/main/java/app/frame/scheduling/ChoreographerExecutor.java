package app.frame.scheduling;

import android.view.Choreographer;

import java.util.concurrent.Executor;

/**
 * Runs each submitted task on the next frame callback of the given choreographer.
 */
public final class ChoreographerExecutor implements Executor {
    public final Choreographer choreographer;

    public ChoreographerExecutor(Choreographer choreographer) {
        this.choreographer = choreographer;
    }

    @Override
    public final void execute(Runnable command) {
        // A fresh callback per task lets the same Runnable be queued more than once without
        // callbacks replacing each other.
        RunnableFrameCallback frameCallback = new RunnableFrameCallback(command);
        // The task runs once, on the next frame, on the choreographer's own thread, never inside
        // execute itself.
        choreographer.postFrameCallback(frameCallback);
    }
}
