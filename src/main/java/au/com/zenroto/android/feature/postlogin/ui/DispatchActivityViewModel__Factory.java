/*
 * A Toothpick factory that builds a DispatchActivityViewModel with its no-argument constructor and
 * then has the member injector fill its fields from the given scope. Every annotation query
 * returns false, so the view model is declared as neither scoped, singleton nor releasable.
 */
package au.com.zenroto.android.feature.postlogin.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class DispatchActivityViewModel__Factory implements Factory<DispatchActivityViewModel> {

  private MemberInjector<DispatchActivityViewModel> memberInjector = new DispatchActivityViewModel__MemberInjector();

  @Override
  public DispatchActivityViewModel createInstance(Scope scope) {
    // getTargetScope returns its argument unchanged, so injection runs in the caller's own scope.
    scope = getTargetScope(scope);
    DispatchActivityViewModel dispatchActivityViewModel = new DispatchActivityViewModel();
    memberInjector.inject(dispatchActivityViewModel, scope);
    return dispatchActivityViewModel;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
