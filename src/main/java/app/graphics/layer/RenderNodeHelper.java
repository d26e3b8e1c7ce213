/*
 * Static wrappers that each forward their arguments to one call on an Android RenderNode, Window
 * or WebSettings. Every method except createLayer returns nothing and keeps no state, so the
 * effect lives entirely in the object passed in.
 */
package app.graphics.layer;

import android.graphics.Outline;
import android.graphics.RenderNode;
import android.view.Window;
import android.webkit.WebSettings;

public final class RenderNodeHelper {

    /**
     * Passing false with a null Paint stops the node from rendering into an offscreen layer, so it
     * draws straight into its parent's display list.
     */
    public static void disableCompositingLayer(RenderNode renderNode) {
        renderNode.setUseCompositingLayer(false, null);
    }

    /**
     * False lets the node's content draw outside its position bounds; setLayerClipToBounds with
     * false has the same effect.
     */
    public static void disableLayerClipToBounds(RenderNode renderNode) {
        renderNode.setClipToBounds(false);
    }

    /**
     * False tells the renderer the content never overlaps itself, so alpha can be applied to each
     * draw operation without first drawing into an offscreen buffer.
     */
    public static void disableOverlappingRendering(RenderNode renderNode) {
        renderNode.setHasOverlappingRendering(false);
    }

    /**
     * False stops the system from adding a contrast scrim behind the status bar.
     */
    public static void disableStatusBarContrast(Window window) {
        window.setStatusBarContrastEnforced(false);
    }

    /**
     * True forces an offscreen layer; the null Paint means no extra alpha, color filter or blend
     * mode is applied when that layer is composited.
     */
    public static void enableCompositingLayer(RenderNode renderNode) {
        renderNode.setUseCompositingLayer(true, null);
    }

    /**
     * FORCE_DARK_ON asks the WebView to render its content in a dark theme.
     */
    public static void enableForceDark(WebSettings webSettings) {
        webSettings.setForceDark(WebSettings.FORCE_DARK_ON);
    }

    public static void enableNavigationBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(true);
    }

    public static void enableOverlappingRendering(RenderNode renderNode) {
        renderNode.setHasOverlappingRendering(true);
    }

    /**
     * Every call builds a new, separate node; the "graphicsLayer" name only labels it in debugging
     * output.
     */
    public static RenderNode createLayer() {
        return new RenderNode("graphicsLayer");
    }

    /**
     * Clears any pivot set through setLayerPivotX or setLayerPivotY, so rotation and scale pivot
     * on the center of the node's bounds again.
     */
    public static void resetLayerPivot(RenderNode renderNode) {
        renderNode.resetPivot();
    }

    public static void setLayerAmbientShadowColor(RenderNode renderNode, int color) {
        renderNode.setAmbientShadowColor(color);
    }

    /**
     * The distance controls how strong the perspective looks for rotations around the X and Y
     * axes.
     */
    public static void setLayerCameraDistance(RenderNode renderNode, float distance) {
        renderNode.setCameraDistance(distance);
    }

    public static void setLayerClipToBounds(RenderNode renderNode, boolean clip) {
        renderNode.setClipToBounds(clip);
    }

    public static void setLayerElevation(RenderNode renderNode, float elevation) {
        renderNode.setElevation(elevation);
    }

    public static void setLayerOutline(RenderNode renderNode, Outline outline) {
        renderNode.setOutline(outline);
    }

    public static void setLayerPivotX(RenderNode renderNode, float pivotX) {
        renderNode.setPivotX(pivotX);
    }

    public static void setLayerPivotY(RenderNode renderNode, float pivotY) {
        renderNode.setPivotY(pivotY);
    }

    /**
     * The bounds are in the parent's coordinates: (10, 20, 110, 70) places a 100 by 50 node with
     * its top-left corner at (10, 20).
     */
    public static void setLayerPosition(RenderNode renderNode, int left, int top, int right, int bottom) {
        renderNode.setPosition(left, top, right, bottom);
    }

    public static void setLayerRotationX(RenderNode renderNode, float rotation) {
        renderNode.setRotationX(rotation);
    }

    public static void setLayerRotationY(RenderNode renderNode, float rotation) {
        renderNode.setRotationY(rotation);
    }

    public static void setLayerRotationZ(RenderNode renderNode, float rotation) {
        renderNode.setRotationZ(rotation);
    }

    public static void setLayerScaleX(RenderNode renderNode, float scale) {
        renderNode.setScaleX(scale);
    }

    public static void setLayerSpotShadowColor(RenderNode renderNode, int color) {
        renderNode.setSpotShadowColor(color);
    }

    public static void setLayerTranslationX(RenderNode renderNode, float translation) {
        renderNode.setTranslationX(translation);
    }

    public static void setLayerTranslationY(RenderNode renderNode, float translation) {
        renderNode.setTranslationY(translation);
    }
}
