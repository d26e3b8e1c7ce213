/*
 * Builds ConsignmentPreferencesViewModel objects for Toothpick. It constructs the view model with
 * no arguments and then runs ConsignmentPreferencesViewModel__MemberInjector on it, which fills
 * six fields from the same scope. All annotation flags are false, so each request yields a new
 * view model rather than a shared one.
 */
package au.com.zenroto.android.feature.track.ui.view.details;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ConsignmentPreferencesViewModel__Factory implements Factory<ConsignmentPreferencesViewModel> {
  @Override
  @SuppressWarnings("unchecked")
  public ConsignmentPreferencesViewModel createInstance(Scope scope) {
    Scope parentScope = getTargetScope(scope);

		// Construction comes first and injection second, so the view model's fields are unset
		// while its constructor runs.
		ConsignmentPreferencesViewModel targetInstance = new ConsignmentPreferencesViewModel();
		memberInjectorConsignmentPreferencesViewModel.inject(targetInstance, parentScope);
		return targetInstance;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  /**
   * The injector is reused for every view model this factory builds.
   */
  private MemberInjector<ConsignmentPreferencesViewModel> memberInjectorConsignmentPreferencesViewModel = new ConsignmentPreferencesViewModel__MemberInjector();
}
