/*
 * Creates SecureLockerManager objects for Toothpick. It constructs the manager and fills its
 * PostAPI field through SecureLockerManager__MemberInjector, using whatever scope made the
 * request.
 */
package au.com.zenroto.android.feature.track.parcellocker.data;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SecureLockerManager__Factory implements Factory<SecureLockerManager> {
  private MemberInjector<SecureLockerManager> memberInjector = new SecureLockerManager__MemberInjector();

  @Override public SecureLockerManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SecureLockerManager instance = new SecureLockerManager();
    memberInjector.inject(instance, targetScope);
    return instance;
  }

  @Override public Scope getTargetScope(Scope scope) {
    // Returns the caller's scope unchanged, so dependencies resolve in the requesting scope and
    // not in the root.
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
    // Every annotation flag is false, so Toothpick treats the type as unscoped and builds a new
    // instance for each request.
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }
}
