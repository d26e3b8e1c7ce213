/*
 * Toothpick factory for AttemptedDeliveryViewModel. createInstance builds the view model with its
 * no-argument constructor, then has the paired member injector fill its fields from the target
 * scope. Every annotation flag returns false, so the factory reports no scope, singleton or
 * releasable annotation.
 */
package au.com.zenroto.android.feature.track.ui.view.details.attempteddelivery;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AttemptedDeliveryViewModel__Factory implements Factory<AttemptedDeliveryViewModel> {
  private MemberInjector<AttemptedDeliveryViewModel> memberInjector = new AttemptedDeliveryViewModel__MemberInjector();

  @Override
  public AttemptedDeliveryViewModel createInstance(Scope scope) {
    // The caller's scope is returned unchanged, so the injected fields resolve from the scope that
    // made the request.
    Scope targetScope = getTargetScope(scope);
    AttemptedDeliveryViewModel attemptedDeliveryViewModel = new AttemptedDeliveryViewModel();
    memberInjector.inject(attemptedDeliveryViewModel, targetScope);
    return attemptedDeliveryViewModel;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
