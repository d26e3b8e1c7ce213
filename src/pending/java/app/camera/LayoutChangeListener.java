/*
 * Listens for layout changes and dispatches on kind: kind 0 treats target as a PreviewView and
 * acts only when the view's size changes, while any other kind treats it as a
 * CarouselLayoutManager and reacts to any change of bounds. The target is cast on every callback,
 * so kind and the target's type must agree from construction.
 */
package app.camera;

import android.view.View;

import androidx.camera.core.impl.utils.Threads;
import androidx.camera.view.PreviewView;

import com.google.android.material.carousel.CarouselLayoutManager;

/** Reacts to layout changes for a {@link PreviewView} or, otherwise, a {@link CarouselLayoutManager}. */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final Object target;
    public final int kind;

    public LayoutChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Object target = this.target;
        switch (kind) {
            case 0: int ignored = PreviewView.s; PreviewView previewView = (PreviewView)target;
                // Throws NullPointerException here if target is null, before any other work.
                previewView.getClass();
                // Only react when the size changed
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    // Reached on a size change only: a shift from left 0, right 100 to left 10,
                    // right 110 keeps the width at 100 and skips this block.
                    previewView.a();
                    Threads.a();

                    previewView.getViewPort();
                }

                return;
        }

        CarouselLayoutManager carouselManager = (CarouselLayoutManager)target;
        carouselManager.getClass();

        // Any edge moving counts, including a pure move with unchanged size, unlike the
        // PreviewView branch.
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            // Posting runs the work from the view's message queue after this layout callback
            // returns, not inside it.
            view.post(new RunnableDispatcher(carouselManager, 14));
        }
    }
}
