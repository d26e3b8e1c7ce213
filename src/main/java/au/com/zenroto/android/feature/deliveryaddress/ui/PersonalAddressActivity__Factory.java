/*
 * Toothpick factory that creates PersonalAddressActivity with its no-argument constructor and then
 * injects its fields. getTargetScope returns the given scope unchanged, so injection uses the
 * caller's scope. All annotation queries return false: the activity is declared neither scoped,
 * singleton nor releasable.
 */
package au.com.zenroto.android.feature.deliveryaddress.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PersonalAddressActivity__Factory implements Factory<PersonalAddressActivity> {
  /**
   * A single injector instance is kept per factory and reused for each activity created.
   */
  private MemberInjector<PersonalAddressActivity> memberInjector = new PersonalAddressActivity__MemberInjector();

  @Override
  public PersonalAddressActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    PersonalAddressActivity personalAddressActivity = new PersonalAddressActivity();
    memberInjector.inject(personalAddressActivity, targetScope);
    return personalAddressActivity;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
