/*
 * Holds one session state event for a CameraCaptureSession so it can be handed to an executor; run
 * calls the method chosen by the mode on the state wrapper's a field.
 */
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraCaptureSession;

public final class f implements Runnable {
    public final int e;
    public final CameraCaptureSessionCompat.StateCallbackExecutorWrapper h;
    public final CameraCaptureSession i;

    public f(CameraCaptureSessionCompat.StateCallbackExecutorWrapper stateCallbackExecutorWrapper, CameraCaptureSession cameraCaptureSession, int mode) {
        this.e = mode;
        this.h = stateCallbackExecutorWrapper;
        this.i = cameraCaptureSession;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // 0 is active, 1 closed, 2 capture queue empty, 3 configured and 4 ready; any other value,
        // such as 5 or -1, is reported as configure failed.
        switch (this.e) {
            case 0:
                this.h.a.onActive(this.i);
                return;
            case 1:
                this.h.a.onClosed(this.i);
                return;
            case 2:
                this.h.a.onCaptureQueueEmpty(this.i);
                return;
            case 3:
                this.h.a.onConfigured(this.i);
                return;
            case 4:
                this.h.a.onReady(this.i);
                return;
            default:
                this.h.a.onConfigureFailed(this.i);
                return;
        }
    }
}
