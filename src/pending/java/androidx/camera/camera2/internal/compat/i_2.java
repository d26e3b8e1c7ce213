/*
 * Holds one camera availability change for a camera id. run calls onCameraAvailable on the
 * wrapper's b field for mode 0 and onCameraUnavailable for any other mode, passing the id string
 * as it was given.
 */
package androidx.camera.camera2.internal.compat;

public final class i_2 implements Runnable {
    public final int e;
    public final CameraManagerCompat.AvailabilityCallbackExecutorWrapper h;
    public final String i;

    public i_2(CameraManagerCompat.AvailabilityCallbackExecutorWrapper availabilityCallbackExecutorWrapper, String cameraId, int mode) {
        this.e = mode;
        this.h = availabilityCallbackExecutorWrapper;
        this.i = cameraId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.e) {
            case 0:
                this.h.b.onCameraAvailable(this.i);
                return;
            default:
                this.h.b.onCameraUnavailable(this.i);
                return;
        }
    }
}
