/*
 * Gives a TrackNumberClipboardManager the Android ClipboardManager and a track manager, both taken
 * from the given scope.
 */
package au.com.zenroto.android.feature.track.service;

import toothpick.MemberInjector;
import toothpick.Scope;

/** Members injector for {@link au.com.zenroto.android.feature.track.service.TrackNumberClipboardManager} */
public final class TrackNumberClipboardManager__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.track.service.TrackNumberClipboardManager> {
  @Override
  public void inject(au.com.zenroto.android.feature.track.service.TrackNumberClipboardManager target, Scope scope) {
    target.clipboardManager = scope.getInstance(android.content.ClipboardManager.class);
    // The field is filled through the BaseTrackManager binding, so it receives whatever object
    // that key is bound to in the scope.
    target.trackManager = scope.getInstance(au.com.zenroto.android.feature.track.service.BaseTrackManager.class);
  }
}
