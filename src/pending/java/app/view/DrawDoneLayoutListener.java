/*
 * On a global layout of the view, removes the FirstDrawDoneListener from the view tree's draw
 * listeners. The getClass() call throws NullPointerException before the removal if the listener is
 * null.
 */
package app.view;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.firebase.perf.util.FirstDrawDoneListener;

public final class DrawDoneLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final FirstDrawDoneListener drawDoneListener;
    public final View view;

    public DrawDoneLayoutListener(FirstDrawDoneListener firstDrawDoneListener, View view) {
        this.drawDoneListener = firstDrawDoneListener;
        this.view = view;
    }

    @Override
    public final void onGlobalLayout() {
        FirstDrawDoneListener firstDrawDoneListener = this.drawDoneListener;
        firstDrawDoneListener.getClass();
        // The observer is fetched here rather than stored, because a View's ViewTreeObserver is
        // not guaranteed to stay valid over the view's lifetime.
        this.view.getViewTreeObserver().removeOnDrawListener(firstDrawDoneListener);
    }
}
