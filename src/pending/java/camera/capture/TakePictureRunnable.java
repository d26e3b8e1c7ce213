/*
 * Runs TakePictureManager's b call as a Runnable. Kind 0 first sets the manager's d field to null.
 */
package camera.capture;

import androidx.camera.core.imagecapture.TakePictureManager;

public final class TakePictureRunnable implements Runnable {
    // 0 clears the manager's field before issuing, any other value only issues
    public final int kind;
    public final TakePictureManager manager;

    public TakePictureRunnable(TakePictureManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                TakePictureManager takePictureManager = this.manager;
                // Clearing d first means b always runs with that field empty for kind 0.
                takePictureManager.d = null;
                takePictureManager.b();
                return;
            default:
                this.manager.b();
                return;
        }
    }
}
