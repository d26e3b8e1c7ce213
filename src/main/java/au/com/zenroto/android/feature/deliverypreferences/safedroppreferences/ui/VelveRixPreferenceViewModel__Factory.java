/*
 * Builds VelveRixPreferenceViewModel for Toothpick. It constructs the view model with no arguments
 * and injects its fields from the scope it was asked from. Because the singleton and scope flags
 * are false and the target scope is the caller's own, Toothpick makes a new instance on each
 * request.
 */
package au.com.zenroto.android.feature.deliverypreferences.safedroppreferences.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class VelveRixPreferenceViewModel__Factory implements Factory<VelveRixPreferenceViewModel> {

  @Override
  public VelveRixPreferenceViewModel createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    VelveRixPreferenceViewModel velveRixPreferenceViewModel = new VelveRixPreferenceViewModel();
    memberInjector.inject(velveRixPreferenceViewModel, targetScope);
    return velveRixPreferenceViewModel;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the given scope, not the root, lets the view model use bindings that exist only in
    // a child scope.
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

  private MemberInjector<VelveRixPreferenceViewModel> memberInjector;

  {
    memberInjector = new VelveRixPreferenceViewModel__MemberInjector();
  }
}
