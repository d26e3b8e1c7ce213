/*
 * Builds a new RedirectFragment on each request in the caller's own scope, then fills its fields
 * through RedirectFragment__MemberInjector, which injects the BaseFragment fields before the
 * redirect ones. No singleton or scope flag is set, so nothing is cached.
 */
package au.com.zenroto.android.feature.redirect.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class RedirectFragment__Factory implements Factory<RedirectFragment> {
  private MemberInjector<RedirectFragment> memberInjector = new RedirectFragment__MemberInjector();

  @Override
  public RedirectFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Injected fields are set only after construction, so they are null inside the fragment's
    // constructor.
    RedirectFragment redirectFragment = new RedirectFragment();
    memberInjector.inject(redirectFragment, targetScope);
    return redirectFragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
  public boolean hasReleasableAnnotation() {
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
}
