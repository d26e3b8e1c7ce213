/*
 * Creates ParcelLockerPinActivity instances for Toothpick. The activity is built with its
 * no-argument constructor and then filled by ParcelLockerPinActivity__MemberInjector in the target
 * scope. Every annotation flag returns false, so the factory requests no scope, singleton or
 * releasable treatment.
 */
package au.com.zenroto.android.feature.track;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public  final class ParcelLockerPinActivity__Factory implements Factory<ParcelLockerPinActivity> {
  private MemberInjector<ParcelLockerPinActivity> memberInjector = new ParcelLockerPinActivity__MemberInjector();

  public ParcelLockerPinActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ParcelLockerPinActivity parcelLockerPinActivity = new ParcelLockerPinActivity();
    memberInjector.inject(parcelLockerPinActivity, targetScope);
    return parcelLockerPinActivity;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  /**
   * Returns the given scope unchanged, so the fields are resolved from whichever scope the caller
   * passed to createInstance.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
