/*
 * Lets Toothpick create a TokenDetailsViewModel. createInstance builds it with the no-argument
 * constructor, resolves the target scope (the given scope itself) and injects its fields through
 * TokenDetailsViewModel__MemberInjector. Every annotation flag returns false, so no scope,
 * singleton or releasable annotation is declared.
 */
package au.com.zenroto.android.feature.onereg.registration;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class TokenDetailsViewModel__Factory implements Factory<TokenDetailsViewModel> {
  private MemberInjector<TokenDetailsViewModel> memberInjector = new TokenDetailsViewModel__MemberInjector();

  @Override
  public TokenDetailsViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The view model is constructed before injection, so its constructor cannot rely on the
    // injected fields.
    TokenDetailsViewModel tokenDetailsViewModel = new TokenDetailsViewModel();
    memberInjector.inject(tokenDetailsViewModel, targetScope);
    return tokenDetailsViewModel;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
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
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
