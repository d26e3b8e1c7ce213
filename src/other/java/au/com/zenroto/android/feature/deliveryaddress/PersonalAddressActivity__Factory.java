/*
 * Toothpick factory that creates PersonalAddressActivity with its no-argument constructor and
 * injects it through PersonalAddressActivity__MemberInjector in the unchanged scope from
 * getTargetScope.
 */
package au.com.zenroto.android.feature.deliveryaddress;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PersonalAddressActivity__Factory implements Factory<PersonalAddressActivity> {

  private MemberInjector<PersonalAddressActivity> memberInjector = new PersonalAddressActivity__MemberInjector();

  @Override public PersonalAddressActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    PersonalAddressActivity personalAddressActivity = new PersonalAddressActivity();
    memberInjector.inject(personalAddressActivity, targetScope);
    return personalAddressActivity;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All five annotation checks answer false, so the activity is declared unscoped and
   * non-singleton; createInstance always builds a new one.
   */
  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

}
