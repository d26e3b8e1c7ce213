/*
 * Supplies PasswordManagementViewModel instances. createInstance builds the view model with its
 * no-argument constructor and then injects its fields from the scope chosen by getTargetScope.
 * Every flag returns false, so the view model is reported as unscoped, non-singleton and
 * non-releasable.
 */
package au.com.zenroto.android.feature.passwordmanagement;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PasswordManagementViewModel__Factory implements Factory<PasswordManagementViewModel> {
  private MemberInjector<PasswordManagementViewModel> memberInjector =
      new PasswordManagementViewModel__MemberInjector();

  @SuppressWarnings("unchecked")
  @Override
  public PasswordManagementViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The view model is built fresh on each call.
    PasswordManagementViewModel passwordManagementViewModel = new PasswordManagementViewModel();
    memberInjector.inject(passwordManagementViewModel, targetScope);
    return passwordManagementViewModel;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // The given scope is used directly, so bindings come from the requester's scope chain.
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
