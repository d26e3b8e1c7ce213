/*
 * Creates a new TrackNumberClipboardManager on each createInstance call by constructing the object
 * and injecting it through TrackNumberClipboardManager__MemberInjector with the scope passed in.
 * All annotation flags are false and getTargetScope returns its argument, so nothing is bound to
 * the root scope and dependencies come from whichever scope requested the instance.
 */
package au.com.zenroto.android.feature.track.service;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class TrackNumberClipboardManager__Factory implements Factory<TrackNumberClipboardManager> {
  private MemberInjector<TrackNumberClipboardManager> memberInjector = new au.com.zenroto.android.feature.track.service.TrackNumberClipboardManager__MemberInjector();

  @Override public TrackNumberClipboardManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.track.service.TrackNumberClipboardManager instance = new au.com.zenroto.android.feature.track.service.TrackNumberClipboardManager();
    memberInjector.inject(instance, targetScope);
    return instance;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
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
}
