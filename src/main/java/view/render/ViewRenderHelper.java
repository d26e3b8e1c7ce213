/*
 * Static one-line wrappers around Android graphics and view calls. Each method forwards its
 * arguments unchanged to the target object or constructor.
 */
package view.render;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.RenderNode;
import android.view.View;

public final class ViewRenderHelper {
    public static BlendModeColorFilter createBlendModeFilter(int color, BlendMode blendMode) {
        return new BlendModeColorFilter(color, blendMode);
    }

    /**
     * Has an empty body and no effect.
     */
    public static void doNothing() {
    }

    public static void setRenderAlpha(RenderNode renderNode, float alpha) {
        renderNode.setAlpha(alpha);
    }

    public static void setRenderClipToOutline(RenderNode renderNode, boolean clipToOutline) {
        renderNode.setClipToOutline(clipToOutline);
    }

    public static void setRenderScaleY(RenderNode renderNode, float scaleY) {
        renderNode.setScaleY(scaleY);
    }

    /**
     * Takes the visibility first and the view second, unlike the other setters here, which take
     * their target first.
     */
    public static void setTransitionVisibility(int visibility, View view) {
        view.setTransitionVisibility(visibility);
    }
}
