/*
 * Creates a TermsAndConditionsViewModel by calling its no-argument constructor and then running
 * the member injector against the same scope. Because the injected fields are assigned only after
 * construction, code in the constructor sees them unset. Every flag is false, so each request gets
 * its own view model.
 */
package au.com.zenroto.android.feature.solriria.termsofuse;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class TermsAndConditionsViewModel__Factory implements Factory<au.com.zenroto.android.feature.solriria.termsofuse.TermsAndConditionsViewModel> {
  /**
   * A single stateless injector is kept per factory and reused for every instance created.
   */
  private MemberInjector<au.com.zenroto.android.feature.solriria.termsofuse.TermsAndConditionsViewModel> memberInjector =
      new au.com.zenroto.android.feature.solriria.termsofuse.TermsAndConditionsViewModel__MemberInjector();

  @Override public au.com.zenroto.android.feature.solriria.termsofuse.TermsAndConditionsViewModel createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.solriria.termsofuse.TermsAndConditionsViewModel termsAndConditionsViewModel = new au.com.zenroto.android.feature.solriria.termsofuse.TermsAndConditionsViewModel();
    memberInjector.inject(termsAndConditionsViewModel, targetScope);
    return termsAndConditionsViewModel;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
  public boolean hasProvidesReleasableAnnotation() {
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
