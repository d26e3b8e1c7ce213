/*
 * Static wrappers around platform calls. Insets of each kind are copied onto a
 * WindowInsets.Builder that starts either empty or from existing insets. Other methods switch on
 * session tickets for an SSL socket, find text run cursors over a fixed context, and save
 * attribute data on a CoordinatorLayout. The inset methods change the builder passed in, so
 * callers must create the builder first, apply the insets, and then build it themselves.
 */
package app.compat2;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.net.ssl.SSLSockets;
import android.util.AttributeSet;
import android.view.WindowInsets;

import androidx.compose.ui.text.platform.AndroidTextPaint;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import au.com.zenroto.android.R;
import javax.net.ssl.SSLSocket;

public final class WindowInsetsHelper {
    public static void applyMandatorySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static void applyStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }

    public static void applySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    public static void applySystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void applyTappableElementInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }

    /**
     * Always passes true, and no method here turns session tickets back off.
     */
    public static void enableSessionTickets(SSLSocket socket) {
        SSLSockets.setUseSessionTickets(socket, true);
    }

    public static int nextTextRunCursor(AndroidTextPaint paint, CharSequence text, int end, int cursor) {
        // The context always runs from 0 to end and is never right-to-left. Only the cursor option
        // differs: 0 (after) here, 2 (before) in the previous-cursor method.
        return paint.getTextRunCursor(text, 0, end, false, cursor, 0);
    }

    /**
     * Starts from no insets, while newWindowInsetsBuilderFrom instead starts from an existing
     * WindowInsets.
     */
    public static WindowInsets.Builder newWindowInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    public static WindowInsets.Builder newWindowInsetsBuilderFrom(WindowInsets insets) {
        return new WindowInsets.Builder(insets);
    }

    /**
     * Passes 0 as the default style attribute and the CoordinatorLayout widget style as the
     * default style resource. The variant with a default swaps these, taking the caller's
     * attribute and a resource of 0.
     */
    public static void saveStyleableAttributes(CoordinatorLayout coordinatorLayout, Context context, int[] styleable, AttributeSet attributeSet, TypedArray typedArray) {
        coordinatorLayout.saveAttributeDataForStyleable(context, styleable, attributeSet, typedArray, 0, R.style.Widget_Support_CoordinatorLayout);
    }

    public static int previousTextRunCursor(AndroidTextPaint paint, CharSequence text, int end, int cursor) {
        return paint.getTextRunCursor(text, 0, end, false, cursor, 2);
    }

    public static void saveStyleableAttributesWithDefault(CoordinatorLayout coordinatorLayout, Context context, int[] styleable, AttributeSet attributeSet, TypedArray typedArray, int defStyleAttr) {
        coordinatorLayout.saveAttributeDataForStyleable(context, styleable, attributeSet, typedArray, defStyleAttr, 0);
    }
}
