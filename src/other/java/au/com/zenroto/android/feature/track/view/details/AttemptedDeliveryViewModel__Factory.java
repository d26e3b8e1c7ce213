/*
 * Produces a new AttemptedDeliveryViewModel per request: it runs the no-argument constructor, then
 * AttemptedDeliveryViewModel__MemberInjector fills the location search manager, context and date
 * helper fields. The target scope is the one asking and all flags are false, so Toothpick caches
 * nothing.
 */
package au.com.zenroto.android.feature.track.view.details;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class AttemptedDeliveryViewModel__Factory implements Factory<AttemptedDeliveryViewModel> {
  private MemberInjector<AttemptedDeliveryViewModel> memberInjector = new AttemptedDeliveryViewModel__MemberInjector();

  @Override
  public AttemptedDeliveryViewModel createInstance(Scope registry) {
    Scope scope = getTargetScope(registry);
    AttemptedDeliveryViewModel attemptedDeliveryViewModel = new AttemptedDeliveryViewModel();
    // The view model's fields stay null until this call returns.
    memberInjector.inject(attemptedDeliveryViewModel, scope);
    return attemptedDeliveryViewModel;
  }

  @Override
  public Scope getTargetScope(Scope registry) {
    return registry;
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
