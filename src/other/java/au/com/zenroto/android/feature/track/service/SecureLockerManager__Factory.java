/*
 * Creates a fresh SecureLockerManager each time createInstance is called, by running the
 * no-argument constructor and passing the object to SecureLockerManager__MemberInjector. Every
 * annotation flag is false and the target scope is the one passed in, so the factory keeps no
 * instance and dependencies come from the caller's scope.
 */
package au.com.zenroto.android.feature.track.service;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SecureLockerManager__Factory implements Factory<SecureLockerManager> {
  private MemberInjector<SecureLockerManager> memberInjector = new au.com.zenroto.android.feature.track.service.SecureLockerManager__MemberInjector();

  @Override public SecureLockerManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.track.service.SecureLockerManager instance = new au.com.zenroto.android.feature.track.service.SecureLockerManager();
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
