/*
 * Holds one camera device state event; run passes the CameraDevice to onClosed, onDisconnected or
 * onOpened on the wrapper's a field. Mode 0 means closed and 1 means disconnected; any other
 * value, such as 2 or 7, reports the device as opened.
 */
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraDevice;

public final class h_2 implements Runnable {
    public final int e;
    public final CameraDeviceCompat.StateCallbackExecutorWrapper h;
    public final CameraDevice i;

    public h_2(CameraDeviceCompat.StateCallbackExecutorWrapper stateCallbackExecutorWrapper, CameraDevice cameraDevice, int mode) {
        this.e = mode;
        this.h = stateCallbackExecutorWrapper;
        this.i = cameraDevice;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.e) {
            case 0:
                this.h.a.onClosed(this.i);
                return;
            case 1:
                this.h.a.onDisconnected(this.i);
                return;
            default:
                this.h.a.onOpened(this.i);
                return;
        }
    }
}
