/*
 * A scroll callback that lifts the app bar's elevation as the content scrolls down, up to a fixed
 * maximum.
 */
package app.ui.proposition;

import android.view.View;
import android.view.ViewTreeObserver;

import au.com.zenroto.android.feature.base.ui.view.BigHeadContainer;
import au.com.zenroto.android.feature.base.ui.view.databinding.ViewBigheadContainerBinding;

import com.google.android.material.appbar.AppBarLayout;

public final class BigHeadScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final BigHeadContainer bigHeadContainer;
    public final int maxElevation;

    public BigHeadScrollListener(BigHeadContainer bigHeadContainer, int maxElevation) {
        this.bigHeadContainer = bigHeadContainer;
        this.maxElevation = maxElevation;
    }

    @Override // android.view.ViewTreeObserver.OnScrollChangedListener
    public final void onScrollChanged() {
        View scrollView;
        AppBarLayout appBarLayout;
        ViewBigheadContainerBinding viewBigheadContainerBinding = this.bigHeadContainer.getBinding();
        // The listener reads both views from the binding on every scroll event; if either one is
        // null, the event is ignored.
        if ((scrollView = viewBigheadContainerBinding.scrollView) == null || (appBarLayout = viewBigheadContainerBinding.appBarLayout) == null) {
            return;
        }
        // Elevation rises by one unit for every ten pixels scrolled, capped at maxElevation. For
        // example, scrollY 250 gives 25.0, and with maxElevation 12 the result is 12.
        appBarLayout.setElevation(Math.min(scrollView.getScrollY() / 10.0f, this.maxElevation));
    }
}
