package app.track.dialog;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

/**
 * Picks its work by variant: 0 only touches the receiver class, 1 calls open(), and any other
 * value does nothing.
 */
public final class DeferredAction implements Runnable {
    public final int variant;

    public DeferredAction(int variant) {
        this.variant = variant;
    }

    private final void noOp() {
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                // Only reads the static field, so the receiver class gets initialized.
                int ignored = AlarmManagerSchedulerBroadcastReceiver.a;
                return;
            case 1:
                co.datadome.sdk.d_2.u.open();
                return;
            default:
                return;
        }
    }
}
