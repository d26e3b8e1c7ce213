/*
 * Handles content sent to a view by returning it unchanged, so none of it is consumed here and all
 * of it is left for the next handling step.
 */
package app.insets;

import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentViewBehavior;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import java.util.WeakHashMap;

public final class ContentReceiveBehavior implements OnReceiveContentViewBehavior {
    @Override
    public ContentInfoCompat onReceiveContent(ContentInfoCompat content) {
        WeakHashMap<View, ViewPropertyAnimatorCompat> animatorMap = ViewCompat.a;
        return content;
    }
}
