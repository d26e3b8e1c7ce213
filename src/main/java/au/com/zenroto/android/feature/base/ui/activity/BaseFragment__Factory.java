/*
 * Creates each BaseFragment for Toothpick by calling its no-argument constructor and then
 * injecting its fields from the requesting scope. Every annotation flag is false, so instances are
 * not cached.
 */
package au.com.zenroto.android.feature.base.ui.activity;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class BaseFragment__Factory implements Factory<BaseFragment> {
  private MemberInjector<BaseFragment> memberInjector = new BaseFragment__MemberInjector();

  @Override
  public BaseFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    BaseFragment baseFragment = new BaseFragment();
    memberInjector.inject(baseFragment, targetScope);
    return baseFragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // The caller's scope is used as is, so the fragment resolves bindings from whichever scope
    // asked.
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
