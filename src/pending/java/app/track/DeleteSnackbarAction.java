/*
 * Builds and shows a snackbar for a consignment on a track list fragment. One callback object,
 * made from the consignment, the fragment and callbackValue, is passed both to the action's click
 * listener and to the snackbar itself. The snackbar is stored on the fragment before it is shown,
 * so the fragment holds a reference from that point on.
 */
package app.track;

import app.error.ActionRunner;
import app.feature.collection.ActionClickListener;
import au.com.zenroto.android.feature.track.model.Consignment;
import au.com.zenroto.android.feature.track.ui.databinding.FragmentTrackListBinding;
import au.com.zenroto.android.feature.track.ui.view.list.TrackListFragment;
import au.com.zenroto.android.feature.track.ui.view.list.TrackListFragment$showDeleteSnackbar$1$callback$1;

import com.google.android.material.snackbar.Snackbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class DeleteSnackbarAction implements Function0 {
    public final TrackListFragment fragment;
    public final Consignment consignment;
    public final long callbackValue;
    public final ActionRunner actionRunner;

    public DeleteSnackbarAction(TrackListFragment trackListFragment, Consignment consignment, long callbackValue, ActionRunner actionRunner) {
        this.fragment = trackListFragment;
        this.consignment = consignment;
        this.callbackValue = callbackValue;
        this.actionRunner = actionRunner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        KProperty[] properties = TrackListFragment.delegatedProperties;
        long value = this.callbackValue;
        Consignment consignment = this.consignment;
        TrackListFragment trackListFragment = this.fragment;
        TrackListFragment$showDeleteSnackbar$1$callback$1 callback = new TrackListFragment$showDeleteSnackbar$1$callback$1(consignment, trackListFragment, value);
        FragmentTrackListBinding binding = trackListFragment.getBinding();
        // The message and the action text both come from string resources, and the snackbar is
        // attached to the binding's container view.
        String string = trackListFragment.getString(2132019038);
        Snackbar snackbar = Snackbar.make(binding.container, string, 0);
        ActionRunner actionRunner = this.actionRunner;
        ActionClickListener listener = new ActionClickListener(trackListFragment, callback, actionRunner, 2);
        snackbar.setAction(snackbar.h.getText(2132019212), listener);
        snackbar.a(callback);
        // Stored before k() is called, so the fragment already holds this snackbar when that call
        // runs. Any earlier snackbar reference is overwritten.
        trackListFragment.snackbar = snackbar;
        snackbar.k();
        return Unit.INSTANCE;
    }
}
