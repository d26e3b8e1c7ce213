/*
 * Runs one of three actions on a DeferrableSurface. Kind 0 blocks until the surface's e future
 * completes. It then decrements the static counter n, reads m, and calls e on the surface. Kinds 1
 * and 2 call a and b directly. The constructor taking a label selects kind 0.
 */
package camera.surface;

import android.util.Size;

import androidx.camera.core.Logger;
import androidx.camera.core.impl.DeferrableSurface;

public final class DeferrableSurfaceTerminator implements Runnable {
    // 0 waits for termination, other values run the surface's other actions
    public final int kind;
    public final DeferrableSurface surface;

    public DeferrableSurfaceTerminator(DeferrableSurface deferrableSurface, int kind) {
        this.kind = kind;
        this.surface = deferrableSurface;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                DeferrableSurface deferrableSurface = this.surface;
                Size size = DeferrableSurface.k;
                deferrableSurface.getClass();
                try {
                    // get blocks this thread until the future completes. If the future fails or
                    // the wait is interrupted, n is not decremented and the catch path runs.
                    deferrableSurface.e.get();
                    DeferrableSurface.n.decrementAndGet();
                    DeferrableSurface.m.get();
                    deferrableSurface.e();
                    return;
                } catch (Exception e) {
                    deferrableSurface.toString();
                    Logger.c("DeferrableSurface");
                    // Under the lock, c and b are read as the closed flag and the use count, so
                    // the message shows a consistent pair. The exception then propagates out of
                    // run.
                    synchronized (deferrableSurface.a) {
                        throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", deferrableSurface, deferrableSurface.c, Integer.valueOf(deferrableSurface.b)), e);
                    }
                }
            case 1:
                this.surface.a();
                return;
            default:
                this.surface.b();
                return;
        }
    }

    public DeferrableSurfaceTerminator(DeferrableSurface deferrableSurface, String label) {
        this.kind = 0;
        this.surface = deferrableSurface;
    }
}
