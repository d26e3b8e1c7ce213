/*
 * Exposes TrackManager.syncTrackList as an RxJava Action; both kind values end in the same single
 * sync call.
 */
package app.track.actions;

import au.com.zenroto.android.feature.track.data.TrackManager;

import io.reactivex.rxjava3.functions.Action;

import java.util.regex.Pattern;

public final class TrackRefreshAction implements Action {
    public final TrackManager trackManager;
    // Both variants do the same work.
    public final int kind;

    public TrackRefreshAction(TrackManager trackManager, int kind) {
        this.kind = kind;
        this.trackManager = trackManager;
    }

    @Override
    public final void run() {
        Pattern pattern;
        switch (this.kind) {
            case 0:
                pattern = TrackManager.INVALID_CHARS;
                this.trackManager.syncTrackList();
                return;
            default:
                pattern = TrackManager.INVALID_CHARS;
                this.trackManager.syncTrackList();
        }
    }
}
