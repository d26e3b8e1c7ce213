/*
 * Fills a TrackNumberClipboardManager's Android ClipboardManager and its track manager from the
 * given scope.
 */
package au.com.zenroto.android.feature.track.data;

import android.content.ClipboardManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class TrackNumberClipboardManager__MemberInjector implements MemberInjector<TrackNumberClipboardManager> {
  @Override public void inject(TrackNumberClipboardManager target, Scope scope) {
    target.clipboardManager = scope.getInstance(ClipboardManager.class);
    // The field is resolved by the BaseTrackManager type, so it receives whatever that type is
    // bound to in the scope.
    target.trackManager = scope.getInstance(au.com.zenroto.android.feature.track.data.BaseTrackManager.class);
  }
}
