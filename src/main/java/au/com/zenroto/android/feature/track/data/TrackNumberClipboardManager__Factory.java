/*
 * Builds an unscoped TrackNumberClipboardManager. Each request gets a new instance, constructed
 * and then injected from the requesting scope, since getTargetScope returns that scope and every
 * annotation flag is false.
 */
package au.com.zenroto.android.feature.track.data;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class TrackNumberClipboardManager__Factory implements Factory<TrackNumberClipboardManager> {
  private MemberInjector<TrackNumberClipboardManager> memberInjector =
      new TrackNumberClipboardManager__MemberInjector();

  @Override public TrackNumberClipboardManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    TrackNumberClipboardManager trackNumberClipboardManager = new TrackNumberClipboardManager();
    memberInjector.inject(trackNumberClipboardManager, targetScope);
    return trackNumberClipboardManager;
  }

  @Override public Scope getTargetScope(Scope scope) {
    // Keeping the caller's scope lets a ClipboardManager binding in a child scope be used.
    return scope;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }
}
