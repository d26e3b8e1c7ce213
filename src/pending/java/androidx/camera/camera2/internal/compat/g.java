/*
 * Runnable that holds a surface-prepared event, a session and its Surface, so it can be handed to
 * an executor; run passes both to onSurfacePrepared on the state wrapper's a field.
 */
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraCaptureSession;
import android.view.Surface;

public final class g implements Runnable {
    public final CameraCaptureSessionCompat.StateCallbackExecutorWrapper e;
    public final CameraCaptureSession h;
    public final Surface i;

    public g(CameraCaptureSessionCompat.StateCallbackExecutorWrapper stateCallbackExecutorWrapper, CameraCaptureSession cameraCaptureSession, Surface surface) {
        this.e = stateCallbackExecutorWrapper;
        this.h = cameraCaptureSession;
        this.i = surface;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.e.a.onSurfacePrepared(this.h, this.i);
    }
}
