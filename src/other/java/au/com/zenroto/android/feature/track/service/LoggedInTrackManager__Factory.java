/*
 * Creates LoggedInTrackManager objects for Toothpick: the no-argument constructor runs first, then
 * the member injector fills the object's fields from a scope. Both the scope flag and the
 * singleton flag are true, so the object belongs to the root scope.
 */
package au.com.zenroto.android.feature.track.service;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class LoggedInTrackManager__Factory implements Factory<LoggedInTrackManager> {
  private MemberInjector<LoggedInTrackManager> memberInjector = new au.com.zenroto.android.feature.track.service.LoggedInTrackManager__MemberInjector();

  @Override public LoggedInTrackManager createInstance(Scope scope) {
    // Injection uses the root scope rather than the scope passed in, so every field is resolved
    // from root bindings even when a child scope asks for the object.
    Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.track.service.LoggedInTrackManager instance = new au.com.zenroto.android.feature.track.service.LoggedInTrackManager();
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
