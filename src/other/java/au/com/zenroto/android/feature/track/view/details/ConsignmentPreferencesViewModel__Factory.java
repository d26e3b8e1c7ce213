/*
 * Builds a fresh ConsignmentPreferencesViewModel per request with the no-argument constructor.
 * ConsignmentPreferencesViewModel__MemberInjector then sets its context, preferences, track
 * manager, local repository and two state holders. getTargetScope returns the scope that asked and
 * every flag is false, so nothing is cached and each call yields a separate view model.
 */
package au.com.zenroto.android.feature.track.view.details;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class ConsignmentPreferencesViewModel__Factory implements Factory<ConsignmentPreferencesViewModel> {
  private MemberInjector<ConsignmentPreferencesViewModel> memberInjector = new ConsignmentPreferencesViewModel__MemberInjector();

  @Override
  public ConsignmentPreferencesViewModel createInstance(Scope registry) {
    Scope scope = getTargetScope(registry);
    ConsignmentPreferencesViewModel consignmentPreferencesViewModel = new ConsignmentPreferencesViewModel();
    memberInjector.inject(consignmentPreferencesViewModel, scope);
    // Fields are null inside the constructor and are set only by the inject call above.
    return consignmentPreferencesViewModel;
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
