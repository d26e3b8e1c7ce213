/*
 * A Consumer that runs when a surface result arrives and ignores the result value. It clears two
 * fields of the surface request while holding the request's a lock. It then detaches the frame
 * listener and releases the texture and its Surface. Last, it decrements the processor's counter i
 * and calls c() on the processor.
 */
package app.camera2;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.core.util.Consumer;

public final class SurfaceReleaser implements Consumer {
    public final DefaultSurfaceProcessor processor;
    public final SurfaceRequest surfaceRequest;
    public final SurfaceTexture surfaceTexture;
    public final Surface surface;

    public SurfaceReleaser(DefaultSurfaceProcessor processor, SurfaceRequest surfaceRequest,
                           SurfaceTexture surfaceTexture, Surface surface) {
        this.processor = processor;
        this.surfaceRequest = surfaceRequest;
        this.surfaceTexture = surfaceTexture;
        this.surface = surface;
    }

    @Override
    public void accept(Object result) {
        // Clear the request's pending state, then free the texture and surface.
        synchronized (surfaceRequest.a) {
            surfaceRequest.m = null;
            surfaceRequest.n = null;
        }
        // The listener is removed before release so that no frame callback is delivered for this
        // texture afterwards.
        surfaceTexture.setOnFrameAvailableListener(null);
        surfaceTexture.release();
        surface.release();
        // Each accept lowers i by one, so running this consumer twice for one surface would count
        // the surface twice.
        processor.i--;
        processor.c();
    }
}
