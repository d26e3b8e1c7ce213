/*
 * Creates TrackManager objects for Toothpick: it builds one with the no-argument constructor and
 * hands it to TrackManager__MemberInjector, which also fills the SimpleTrackManager and
 * BaseTrackManager fields. Resolution happens in the root scope and both scope flags are true, so
 * the instance is a root-level singleton.
 */
package au.com.zenroto.android.feature.track.service;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class TrackManager__Factory implements Factory<TrackManager> {
  private MemberInjector<TrackManager> memberInjector = new au.com.zenroto.android.feature.track.service.TrackManager__MemberInjector();

  @Override public TrackManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.track.service.TrackManager instance = new au.com.zenroto.android.feature.track.service.TrackManager();
    memberInjector.inject(instance, targetScope);
    return instance;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override public boolean hasScopeAnnotation() {
    return true;
  }

  @Override public boolean hasSingletonAnnotation() {
    return true;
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
