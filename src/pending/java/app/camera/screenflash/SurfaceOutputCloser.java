/*
 * Releases camera surface resources from a callback, and the kind chosen at construction picks one
 * of three cleanups. Kind 0 releases a Surface and its SurfaceTexture when a SurfaceRequest result
 * arrives. Kind 1 closes a SurfaceOutput on a DefaultSurfaceProcessor, and every other kind does
 * the same on a DualSurfaceProcessor. In both cases the output is then removed from the
 * processor's h, and any Surface found there goes through the processor's renderer calls. The two
 * Object fields change meaning with kind and are cast on each call.
 */
package app.camera.screenflash;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.OpenGlRenderer;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.camera.core.processing.util.GLUtils;
import androidx.core.util.Consumer;

public final class SurfaceOutputCloser implements Consumer {

    public final int kind;

    /**
     * Holds a Surface for kind 0, a DefaultSurfaceProcessor for kind 1 and a DualSurfaceProcessor
     * otherwise.
     */
    public final Object processor;

    public final Object output;

    public SurfaceOutputCloser(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.processor = obj;
        this.output = obj2;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0: {
                // The result is cast but never read, so the release runs whatever outcome the
                // request reports.
                SurfaceRequest.Result result = (SurfaceRequest.Result) obj;
                Surface surface = (Surface) processor;
                surface.release();
                ((SurfaceTexture) output).release();
                return;
            }
            case 1: {
                SurfaceOutput.Event event = (SurfaceOutput.Event) obj;
                DefaultSurfaceProcessor defaultSurfaceProcessor = (DefaultSurfaceProcessor) processor;
                // getClass() here throws NullPointerException if the processor is null, before the
                // output is closed.
                defaultSurfaceProcessor.getClass();
                SurfaceOutput surfaceOutput = (SurfaceOutput) output;
                // The output is closed before the lookup, so it is closed even when h holds no
                // entry for it.
                surfaceOutput.close();
                Surface surface2 = (Surface) defaultSurfaceProcessor.h.remove(surfaceOutput);
                // A null result means h had no entry for this output, and then no renderer work is
                // done.
                if (surface2 != null) {
                    OpenGlRenderer openGlRenderer = defaultSurfaceProcessor.a;
                    GLUtils.d(openGlRenderer.a, true);
                    GLUtils.c(openGlRenderer.c);
                    openGlRenderer.i(surface2, true);
                    return;
                }
                return;
            }
            default: {
                SurfaceOutput.Event event2 = (SurfaceOutput.Event) obj;
                DualSurfaceProcessor dualSurfaceProcessor = (DualSurfaceProcessor) processor;
                // The same null check as in kind 1, here applied to the dual processor.
                dualSurfaceProcessor.getClass();
                SurfaceOutput surfaceOutput2 = (SurfaceOutput) output;
                surfaceOutput2.close();
                Surface surface3 = (Surface) dualSurfaceProcessor.h.remove(surfaceOutput2);
                if (surface3 != null) {
                    OpenGlRenderer openGlRenderer2 = dualSurfaceProcessor.a;
                    GLUtils.d(openGlRenderer2.a, true);
                    GLUtils.c(openGlRenderer2.c);
                    openGlRenderer2.i(surface3, true);
                    return;
                }
                return;
            }
        }
    }
}
