/*
 * Runnable shared by two wrapper kinds. In mode 0 the held object is a capture-callback wrapper
 * and the event is an aborted sequence; in any other mode it is a device state wrapper and the
 * event is an error. The int code is the sequence id or the error code.
 */
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;

public final class e implements Runnable {
    public final int e;
    public final Object i;
    public final AutoCloseable j;
    public final int h;

    public e(Object obj, AutoCloseable autoCloseable, int code, int mode) {
        this.e = mode;
        this.i = obj;
        this.j = autoCloseable;
        this.h = code;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Both held objects are cast according to the mode, so mode 0 paired with a device state
        // wrapper throws ClassCastException.
        switch (this.e) {
            case 0:
                ((CameraCaptureSessionCompat.CaptureCallbackExecutorWrapper) this.i).a.onCaptureSequenceAborted((CameraCaptureSession) this.j, this.h);
                return;
            default:
                ((CameraDeviceCompat.StateCallbackExecutorWrapper) this.i).a.onError((CameraDevice) this.j, this.h);
                return;
        }
    }
}
