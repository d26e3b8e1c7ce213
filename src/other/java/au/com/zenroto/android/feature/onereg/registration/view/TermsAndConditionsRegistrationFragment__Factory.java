/*
 * Supplies TermsAndConditionsRegistrationFragment instances. createInstance builds the fragment
 * with its no-argument constructor, then the member injector fills its fields using the scope from
 * getTargetScope. All five flags return false, so the fragment is reported as having no singleton,
 * scope or releasable marking.
 */
package au.com.zenroto.android.feature.onereg.registration.view;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class TermsAndConditionsRegistrationFragment__Factory implements Factory<TermsAndConditionsRegistrationFragment> {
  private MemberInjector<TermsAndConditionsRegistrationFragment> memberInjector =
      new TermsAndConditionsRegistrationFragment__MemberInjector();

  @SuppressWarnings("unchecked")
  @Override
  public TermsAndConditionsRegistrationFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // A new fragment is built on each call.
    TermsAndConditionsRegistrationFragment termsAndConditionsRegistrationFragment = new TermsAndConditionsRegistrationFragment();
    memberInjector.inject(termsAndConditionsRegistrationFragment, targetScope);
    return termsAndConditionsRegistrationFragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // The scope passed in is used as is, so the fragment gets the bindings visible from the
    // requesting scope.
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
