/*
 * Runnable that holds a capture-sequence-completed event (session, sequence id and last frame
 * number). When run, it calls onCaptureSequenceCompleted on the wrapper's a field.
 */
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraCaptureSession;

public final class c implements Runnable {
    public final CameraCaptureSessionCompat.CaptureCallbackExecutorWrapper e;
    public final CameraCaptureSession h;
    public final int i;
    public final long j;

    public c(CameraCaptureSessionCompat.CaptureCallbackExecutorWrapper captureCallbackExecutorWrapper, CameraCaptureSession cameraCaptureSession, int sequenceId, long lastFrameNumber) {
        this.e = captureCallbackExecutorWrapper;
        this.h = cameraCaptureSession;
        this.i = sequenceId;
        this.j = lastFrameNumber;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The sequence id and frame number go through exactly as they were given to the
        // constructor.
        this.e.a.onCaptureSequenceCompleted(this.h, this.i, this.j);
    }
}
