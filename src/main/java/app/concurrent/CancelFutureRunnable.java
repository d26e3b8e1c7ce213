/*
 * Runs as a callback that cancels the held scheduled future with interruption allowed. Both kind
 * values take the same branch, so kind has no effect on the result.
 */
package app.concurrent;

import java.util.concurrent.ScheduledFuture;

public final class CancelFutureRunnable implements Runnable {
    public final ScheduledFuture future;

    public final int kind;

    public CancelFutureRunnable(ScheduledFuture scheduledFuture, int kind) {
        this.kind = kind;
        this.future = scheduledFuture;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                future.cancel(true);
                break;
            default:
                future.cancel(true);
                break;
        }
    }
}
