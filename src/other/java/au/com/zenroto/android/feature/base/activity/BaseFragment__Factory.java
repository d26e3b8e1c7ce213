/*
 * Gives Toothpick a new BaseFragment for each request. createInstance stays in the caller's scope,
 * calls the no-arg constructor, and then runs BaseFragment__MemberInjector on the new fragment
 * with that scope. Every flag method returns false, so no scope keeps or releases the instance.
 */
package au.com.zenroto.android.feature.base.activity;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public  final class BaseFragment__Factory implements Factory<BaseFragment> {
  private MemberInjector<BaseFragment> memberInjector = new BaseFragment__MemberInjector();

  @Override
  public BaseFragment createInstance(Scope scope) {
    scope = getTargetScope(scope);
    BaseFragment instance = new BaseFragment();
    memberInjector.inject(instance, scope);
    return instance;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
