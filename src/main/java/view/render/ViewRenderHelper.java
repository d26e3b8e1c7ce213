package view.render;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.RenderNode;
import android.view.View;

/**
 * Static one-line wrappers around platform calls; each passes its arguments straight through
 * without checks.
 */
public final class ViewRenderHelper {
    public static BlendModeColorFilter createBlendModeFilter(int i, BlendMode blendMode) {
        return new BlendModeColorFilter(i, blendMode);
    }

    /**
     * Has an empty body, so calling it has no effect.
     */
    public static void doNothing() {
    }

    public static void setRenderAlpha(RenderNode renderNode, float f) {
        renderNode.setAlpha(f);
    }

    public static void setRenderClipToOutline(RenderNode renderNode, boolean z) {
        renderNode.setClipToOutline(z);
    }

    public static void setRenderScaleY(RenderNode renderNode, float f) {
        renderNode.setScaleY(f);
    }

    /**
     * Takes the visibility before the view, unlike the other helpers here.
     */
    public static void setTransitionVisibility(int i, View view) {
        view.setTransitionVisibility(i);
    }
}
