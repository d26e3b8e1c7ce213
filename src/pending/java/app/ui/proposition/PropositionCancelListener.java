/*
 * A dialog cancel listener that records a tracking event through the proposition view when the
 * dialog is cancelled.
 */
package app.ui.proposition;

import android.content.DialogInterface;

import au.com.zenroto.android.feature.base.ui.view.PropositionView;

public final class PropositionCancelListener implements DialogInterface.OnCancelListener {
    public final PropositionView proposition;
    public final int resId;

    /**
     * The third argument is accepted but not stored.
     */
    public PropositionCancelListener(PropositionView propositionView, int resId, int ignored) {
        this.proposition = propositionView;
        this.resId = resId;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        // With no tracker set, cancelling records nothing. Otherwise trackEvent receives resId
        // together with a fixed second id.
        if (this.proposition.tracker != null) {
            this.proposition.trackEvent(this.resId, 2132017387);
        }
    }
}
