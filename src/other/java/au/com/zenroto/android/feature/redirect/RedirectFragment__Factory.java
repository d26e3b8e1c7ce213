/*
 * Creates a RedirectFragment for Toothpick and injects it, including its BaseFragment fields.
 * Every flag method returns false and getTargetScope returns the caller's scope. Each call
 * therefore gives a new fragment whose dependencies come from the scope that requested it.
 */
package au.com.zenroto.android.feature.redirect;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class RedirectFragment__Factory implements Factory<RedirectFragment> {
  private MemberInjector<RedirectFragment> memberInjector =
      new RedirectFragment__MemberInjector();

  @Override
  public RedirectFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    RedirectFragment redirectFragment = new RedirectFragment();
    memberInjector.inject(redirectFragment, targetScope);
    return redirectFragment;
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

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
