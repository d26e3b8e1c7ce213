/*
 * Runs a fixed sequence of calls on a TakePictureRequest, chosen by kind. Kind 0 calls d and then
 * f, then always throws IllegalStateException. Kinds 1 and 2 call f and then d and return
 * normally.
 */
package camera.capture;

import androidx.camera.core.imagecapture.TakePictureRequest;

public final class TakePictureRequestRunnable implements Runnable {
    // selects which sequence of request calls runs
    public final int kind;
    public final TakePictureRequest request;

    public TakePictureRequestRunnable(TakePictureRequest takePictureRequest, Object extra, int kind) {
        this.kind = kind;
        this.request = takePictureRequest;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.request.d();
                this.request.f();
                // The throw is unconditional, so kind 0 never completes normally, even after d and
                // f have both run.
                throw new IllegalStateException("One and only one callback is allowed.");
            case 1:
                TakePictureRequest takePictureRequest = this.request;
                takePictureRequest.f();
                takePictureRequest.d();
                return;
            default:
                TakePictureRequest takePictureRequest2 = this.request;
                takePictureRequest2.f();
                takePictureRequest2.d();
                return;
        }
    }

    /**
     * Selects kind 2, whose steps are the same as kind 1's.
     */
    public TakePictureRequestRunnable(TakePictureRequest takePictureRequest) {
        this.kind = 2;
        this.request = takePictureRequest;
    }
}
