/*
 * Applies a rotation and a mirroring value to a SurfaceEdge, writing each into field i or h only
 * when it differs from the current value.
 */
package app.camera2;

import androidx.camera.core.processing.SurfaceEdge;

public final class SurfaceEdgeUpdater implements Runnable {
    public final SurfaceEdge edge;
    public final int rotation;
    public final int mirroring;

    public SurfaceEdgeUpdater(SurfaceEdge edge, int rotation, int mirroring) {
        this.edge = edge;
        this.rotation = rotation;
        this.mirroring = mirroring;
    }

    @Override
    public void run() {
        boolean needsTransform = false;
        if (edge.i != rotation) {
            edge.i = rotation;
            needsTransform = true;
        }
        if (edge.h != mirroring) {
            edge.h = mirroring;
            needsTransform = true;
        }
        // The flag makes f() run at most once per update: once if one or both values changed, and
        // not at all when both already match. For example, the same rotation with new mirroring
        // still triggers it once.
        if (needsTransform) {
            edge.f();
        }
    }
}
