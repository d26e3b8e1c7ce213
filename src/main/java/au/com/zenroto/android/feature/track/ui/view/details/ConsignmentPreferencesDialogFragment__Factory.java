/*
 * Builds ConsignmentPreferencesDialogFragment objects for Toothpick. It constructs the dialog
 * without arguments and then hands it to ConsignmentPreferencesDialogFragment__MemberInjector,
 * which fills its preferences, keyboard and analytics fields from the same scope. All annotation
 * flags are false, so every request creates a new dialog.
 */
package au.com.zenroto.android.feature.track.ui.view.details;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ConsignmentPreferencesDialogFragment__Factory implements Factory<ConsignmentPreferencesDialogFragment> {
  @Override
  @SuppressWarnings("unchecked")
  public ConsignmentPreferencesDialogFragment createInstance(Scope scope) {
    Scope parentScope = getTargetScope(scope);

		// The no-argument constructor matters here, because the dialog's dependencies arrive only
		// through the field injection that follows.
		ConsignmentPreferencesDialogFragment targetInstance = new ConsignmentPreferencesDialogFragment();
		memberInjectorConsignmentPreferencesDialogFragment.inject(targetInstance, parentScope);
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
   * This one injector is shared by every dialog the factory creates.
   */
  private MemberInjector<ConsignmentPreferencesDialogFragment> memberInjectorConsignmentPreferencesDialogFragment = new ConsignmentPreferencesDialogFragment__MemberInjector();
}
