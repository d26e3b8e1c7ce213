/*
 * Runnable with two modes on a SurfaceEdge. Mode 0 re-posts a mode-1 copy to CameraXExecutors.d().
 * Any non-zero mode calls e() on the edge unless its n flag is set.
 */
package app.camera2;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.core.processing.SurfaceEdge;

public final class SurfaceEdgeTask implements Runnable {
    public final int mode;
    public final SurfaceEdge edge;

    public SurfaceEdgeTask(SurfaceEdge edge, int mode) {
        this.mode = mode;
        this.edge = edge;
    }

    @Override
    public void run() {
        if (mode == 0) {
            // Re-post this task in mode 1 on the executor.
            CameraXExecutors.d().execute(new SurfaceEdgeTask(edge, 1));
        } else {
            if (!edge.n) {
                edge.e();
            }
        }
    }
}
