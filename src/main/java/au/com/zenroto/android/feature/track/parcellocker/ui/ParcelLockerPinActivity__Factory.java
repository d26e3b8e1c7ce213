/*
 * Creates ParcelLockerPinActivity objects for Toothpick. It constructs the activity and runs
 * ParcelLockerPinActivity__MemberInjector on it, using the caller's scope.
 */
package au.com.zenroto.android.feature.track.parcellocker.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ParcelLockerPinActivity__Factory implements Factory<ParcelLockerPinActivity> {
  private MemberInjector<ParcelLockerPinActivity> memberInjector = new ParcelLockerPinActivity__MemberInjector();

  @Override public ParcelLockerPinActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ParcelLockerPinActivity instance = new ParcelLockerPinActivity();
    memberInjector.inject(instance, targetScope);
    return instance;
  }

  @Override public Scope getTargetScope(Scope scope) {
    // Returns the requesting scope itself, so the activity's dependencies come from wherever it
    // was requested.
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
    // No scope or singleton flag is set, so each request produces a fresh activity object.
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }
}
