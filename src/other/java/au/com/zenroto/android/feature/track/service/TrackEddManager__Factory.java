/*
 * Creates an unscoped TrackEddManager for Toothpick: each createInstance call constructs a new
 * object and injects it through TrackEddManager__MemberInjector using the scope it was given.
 * Every annotation flag is false, so Toothpick has no singleton or releasable handling to apply
 * and callers get separate instances.
 */
package au.com.zenroto.android.feature.track.service;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class TrackEddManager__Factory implements Factory<TrackEddManager> {
  private MemberInjector<TrackEddManager> memberInjector = new au.com.zenroto.android.feature.track.service.TrackEddManager__MemberInjector();

  @Override public TrackEddManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.track.service.TrackEddManager instance = new au.com.zenroto.android.feature.track.service.TrackEddManager();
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
