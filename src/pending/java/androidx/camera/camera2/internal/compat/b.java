/*
 * Holds one capture-callback event so it can be run on an executor. The constructor stores the
 * wrapper, session, request and an event payload, and run passes them to the matching method on
 * the wrapper's a field. The mode picks the event, and the payload's type must suit that mode or
 * the cast in run throws ClassCastException.
 */
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

public final class b implements Runnable {
    public final int e;
    public final CameraCaptureSessionCompat.CaptureCallbackExecutorWrapper h;
    public final CameraCaptureSession i;
    public final CaptureRequest j;
    public final Object k;

    public b(CameraCaptureSessionCompat.CaptureCallbackExecutorWrapper captureCallbackExecutorWrapper, CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, Object obj, int mode) {
        this.e = mode;
        this.h = captureCallbackExecutorWrapper;
        this.i = cameraCaptureSession;
        this.j = captureRequest;
        this.k = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Mode 0 needs a TotalCaptureResult, mode 1 a CaptureResult (a TotalCaptureResult also
        // fits), and any other value a CaptureFailure; mode 2 with a TotalCaptureResult payload
        // fails at the cast.
        switch (this.e) {
            case 0:
                this.h.a.onCaptureCompleted(this.i, this.j, (TotalCaptureResult) this.k);
                return;
            case 1:
                this.h.a.onCaptureProgressed(this.i, this.j, (CaptureResult) this.k);
                return;
            default:
                this.h.a.onCaptureFailed(this.i, this.j, (CaptureFailure) this.k);
                return;
        }
    }
}
