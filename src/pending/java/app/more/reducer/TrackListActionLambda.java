/*
 * Zero-argument action that either sends an add-parcel event through a captured callback or
 * switches the track list screen between its content and empty layouts. The two-argument
 * constructor binds a TrackListFragment and sets variant 2. The three-argument one binds a
 * Function1 and must get variant 0 or 1, because any other value casts the function to
 * TrackListFragment and fails.
 */
package app.more.reducer;

import au.com.zenroto.android.feature.more.ui.screen.MoreContract;
import au.com.zenroto.android.feature.track.ui.view.list.TrackListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class TrackListActionLambda implements Function0 {
    public final boolean flag;
    public final Object target;
    // Selects which action is run
    public final int variant;

    public TrackListActionLambda(TrackListFragment trackListFragment, boolean flag) {
        this.variant = 2;
        this.flag = flag;
        this.target = trackListFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean flag = this.flag;
        Object target = this.target;
        switch (this.variant) {
            // Variants 0 and 1 wrap the flag in a locker or collect event and pass that event to
            // the callback.
            case 0:
                ((Function1) target).invoke(new MoreContract.UiEvent.StartAddParcelLocker(flag));
                break;
            case 1:
                ((Function1) target).invoke(new MoreContract.UiEvent.StartAddParcelCollect(flag));
                break;
            default:
                TrackListFragment trackListFragment = (TrackListFragment) target;
                KProperty<Object>[] properties = TrackListFragment.delegatedProperties;
                // A true flag shows the list and hides the empty view (0 is VISIBLE, 8 is GONE).
                // Header and footer appear only when credentials are stored, and the login prompt
                // appears only when they are not.
                if (flag) {
                    trackListFragment.getBinding33().listContent.setVisibility(0);
                    trackListFragment.getBinding33().accountHeader.setVisibility(trackListFragment.getCredentialStore().hasCredentials() ? 0 : 8);
                    trackListFragment.getBinding33().emptyView.setVisibility(8);
                    trackListFragment.getBinding33().loginPrompt.container.setVisibility(trackListFragment.getCredentialStore().hasCredentials() ? 8 : 0);
                    trackListFragment.getBinding33().accountFooter.setVisibility(trackListFragment.getCredentialStore().hasCredentials() ? 0 : 8);
                } else {
                    // A false flag hides the list and the login prompt and shows the empty view,
                    // leaving header and footer as they were.
                    trackListFragment.getBinding33().listContent.setVisibility(8);
                    trackListFragment.getBinding33().loginPrompt.container.setVisibility(8);
                    trackListFragment.getBinding33().emptyView.setVisibility(0);
                }
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    public TrackListActionLambda(Function1 function, boolean flag, int variant) {
        this.variant = variant;
        this.target = function;
        this.flag = flag;
    }
}
