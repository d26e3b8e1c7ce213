/*
 * Creates TermsAndConditionsFragment objects for Toothpick in the caller's own scope and then
 * fills their fields through the member injector. Every annotation flag returns false, so the
 * fragment is neither scoped nor a singleton.
 */
package au.com.zenroto.android.feature.termsandconditions;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("all")
public final class TermsAndConditionsFragment__Factory implements Factory<TermsAndConditionsFragment> {
  private MemberInjector<TermsAndConditionsFragment> memberInjector = new TermsAndConditionsFragment__MemberInjector();

  @Override
  public Scope getTargetScope(Scope scope) {
    // Keeps the caller's scope, so the fragment's dependencies are looked up starting from the
    // scope that requested it.
    return scope;
  }

  @Override
  public TermsAndConditionsFragment createInstance(Scope scope) {
    scope = getTargetScope(scope);
    TermsAndConditionsFragment termsAndConditionsFragment = new TermsAndConditionsFragment();
    memberInjector.inject(termsAndConditionsFragment, scope);
    return termsAndConditionsFragment;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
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
  public boolean hasScopeAnnotation() {
    return false;
  }
}
