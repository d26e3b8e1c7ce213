/*
 * Supplies PasswordRegistrationFragment instances. createInstance builds the fragment with its
 * no-argument constructor and has the member injector fill its fields from the scope it chose.
 * Every flag returns false, so the fragment is reported as neither singleton, scoped nor
 * releasable.
 */
package au.com.zenroto.android.feature.onereg.registration.view;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PasswordRegistrationFragment__Factory implements Factory<PasswordRegistrationFragment> {
  private MemberInjector<PasswordRegistrationFragment> memberInjector =
      new PasswordRegistrationFragment__MemberInjector();

  @SuppressWarnings("unchecked")
  @Override
  public PasswordRegistrationFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // createInstance never reuses an object; it builds a new fragment on every call.
    PasswordRegistrationFragment passwordRegistrationFragment = new PasswordRegistrationFragment();
    memberInjector.inject(passwordRegistrationFragment, targetScope);
    return passwordRegistrationFragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // The caller's scope is returned unchanged, so dependencies resolve from whichever scope asked
    // for the fragment, together with that scope's parents.
    return  scope;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
