/*
 * Exposes TrackManager.syncTrackDetail for one tracking id as an RxJava Action; the id is fixed at
 * construction, and both kind values make the same single call when run.
 */
package app.track.actions;

import au.com.zenroto.android.feature.track.data.TrackManager;

import io.reactivex.rxjava3.functions.Action;

import java.util.regex.Pattern;

public final class TrackStringAction implements Action {
    public final TrackManager trackManager;
    // Both variants do the same work.
    public final int kind;
    /**
     * Passed unchanged to syncTrackDetail; this class does no check on it, so a null or blank id
     * reaches the manager as is.
     */
    public final String trackingId;

    public TrackStringAction(TrackManager trackManager, String trackingId, int kind) {
        this.kind = kind;
        this.trackManager = trackManager;
        this.trackingId = trackingId;
    }

    @Override
    public final void run() {
        Pattern pattern;
        Pattern invalidPattern;
        switch (this.kind) {
            case 0:
                pattern = TrackManager.INVALID_CHARS;
                this.trackManager.syncTrackDetail(this.trackingId);
                return;
            default:
                invalidPattern = TrackManager.INVALID_CHARS;
                this.trackManager.syncTrackDetail(this.trackingId);
        }
    }
}
