/*
 * Sizes and creates a render node named for edge-effect overscroll, and sets or clears the package
 * allowed to post notifications on this app's behalf.
 */
package app.dispatch;

import android.app.NotificationManager;
import android.graphics.RenderNode;

public final class NotificationRenderHelper {
    public static void setNodePosition(RenderNode node, int width, int height) {
        // The origin is fixed at 0,0, so width 1080 and height 600 give bounds from (0,0) to
        // (1080,600).
        node.setPosition(0, 0, width, height);
    }

    public static RenderNode createEdgeEffectNode() {
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }

    public static void disableNotificationDelegate(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate(null);
    }

    public static void enableNotificationDelegate(NotificationManager notificationManager) {
        // Names Google Play services as the delegate; the null in disableNotificationDelegate
        // revokes it.
        notificationManager.setNotificationDelegate("com.google.android.gms");
    }
}
