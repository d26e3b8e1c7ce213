package app.ui;

import android.app.slice.Slice;
import android.app.slice.SliceSpec;
import android.graphics.Color;
import android.media.session.MediaSessionManager;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;

import au.com.zenroto.android.feature.base.ui.view.SectionHeaderView;

import com.google.android.material.bottomappbar.BottomAppBar;

import java.util.List;

/**
 * Each method wraps a single platform call, and several of those calls need a recent API level.
 * Callers must check the level first.
 */
public final class SliceViewHelper {
    public static void noOp() {}

    public static void setCutoutAlways(WindowManager.LayoutParams lp) {
        // Lets content always extend into the cutout area, on every edge.
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }

    public static void setAmbientShadowColor(int color, View view) {
        view.setOutlineAmbientShadowColor(color);
    }

    public static void setSpotShadowColor(int color, View view) {
        view.setOutlineSpotShadowColor(color);
    }

    public static void clearAmbientShadowColor(BottomAppBar bar) {
        // A fully transparent colour, so the ambient shadow takes on no visible tint.
        bar.setOutlineAmbientShadowColor(Color.TRANSPARENT);
    }

    public static void clearSpotShadowColor(BottomAppBar bar) {
        // Transparent, as with the ambient shadow above.
        bar.setOutlineSpotShadowColor(Color.TRANSPARENT);
    }

    /**
     * Constructs a new Slice.Builder initialized with a copy of the contents of the original Builder.
     */
    public static Slice.Builder newSliceBuilderCopy(Slice.Builder original) {
        return new Slice.Builder(original);
    }

    /**
     * Adds an action to the slice in a fluent builder style.
     */
    public static Slice.Builder addSliceAction(Slice.Builder builder, Slice action) {
        // No PendingIntent and no sub-type are given. Only the action slice is added, and the same
        // builder is returned for chaining.
        return builder.addAction(null, action, null);
    }

    /**
     * Adds a null text item with the given hints to the slice in a fluent builder style.
     */
    public static Slice.Builder addSliceText(Slice.Builder builder, List<String> contents) {
        // Text and sub-type are null, so only the hint list is carried.
        return builder.addText(null, null, contents);
    }

    /**
     * Constructs a new Slice.Builder initialized with a root uri and specs.
     */
    public static Slice.Builder newSliceBuilderForUri(Uri uri, SliceSpec spec) {
        return new Slice.Builder(uri, spec);
    }

    /**
     * Returns a default SliceSpec for action slices.
     */
    public static SliceSpec createActionSpec() {
        // The spec revision is 0.
        return new SliceSpec("Action", 0);
    }

    /**
     * Creates remote user info for the given package, pid and uid.
     */
    public static MediaSessionManager.RemoteUserInfo createRemoteUserInfo(int pid, int uid, String packageName) {
        // The parameters are reordered here: the constructor takes the package name first, then
        // pid, then uid.
        return new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }

    public static void setAccessibilityHeadingView(View view) {
        view.setAccessibilityHeading(true);
    }

    /**
     * Returns a default SliceSpec for authentication action slices.
     */
    public static SliceSpec createAuthActionSpec() {
        return new SliceSpec("AuthenticationAction", 0);
    }

    /**
     * This is the same call as addSliceAction, but the returned builder is dropped. The builder
     * passed in is changed either way.
     */
    public static void addSliceActionInPlace(Slice.Builder builder, Slice action) {
        builder.addAction(null, action, null);
    }

    public static void addSliceTextInPlace(Slice.Builder builder, List<String> contents) {
        builder.addText(null, null, contents);
    }

    public static void setCutoutShortEdges(WindowManager.LayoutParams lp) {
        // Content may extend into the cutout only on the short edges of the screen.
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }

    public static void setSectionHeading(SectionHeaderView view) {
        // Marks the header as a heading for accessibility services.
        view.setAccessibilityHeading(true);
    }
}
