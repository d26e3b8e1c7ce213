/*
 * Builds TermsAndConditionsManager instances for Toothpick. createInstance switches to the root
 * scope, constructs the manager with its no-argument constructor and lets the member injector set
 * its field. The flags report singleton and scope annotations and no releasable or provides
 * annotations.
 */
package au.com.zenroto.android.feature.termsandconditions.service;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("all")
public final class TermsAndConditionsManager__Factory implements Factory<TermsAndConditionsManager> {
  private MemberInjector<TermsAndConditionsManager> memberInjector = new TermsAndConditionsManager__MemberInjector();

  @Override
  public Scope getTargetScope(Scope scope) {
    // Always resolves from the root scope, so the manager and its PostAPI come from there whatever
    // scope asked.
    return scope.getRootScope();
  }

  @Override
  public TermsAndConditionsManager createInstance(Scope scope) {
    scope = getTargetScope(scope);
    TermsAndConditionsManager termsAndConditionsManager = new TermsAndConditionsManager();
    memberInjector.inject(termsAndConditionsManager, scope);
    return termsAndConditionsManager;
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
    return true;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }
}
