/*
 * Click listener that forwards a tap to one of two static action handlers on EpoxyListFooter,
 * passing along the footer it was built with and the clicked view.
 */
package au.com.zenroto.android.feature.track.ui.epoxy.model;

import android.view.View;

public final class EpoxyListFooterClickListener implements View.OnClickListener {
    public final int actionType;
    public final EpoxyListFooter footer;

    /**
     * Both values are fixed at construction, so which handler a click reaches never changes for
     * this instance.
     */
    public EpoxyListFooterClickListener(EpoxyListFooter footer, int actionType) {
        this.actionType = actionType;
        this.footer = footer;
    }

    @Override
    public final void onClick(View view) {
        // 0 routes to the first action, any other value to the second
        switch (this.actionType) {
            case 0:
                EpoxyListFooter.onFirstActionClick(this.footer, view);
                return;
            default:
                EpoxyListFooter.onSecondActionClick(this.footer, view);
                return;
        }
    }
}
