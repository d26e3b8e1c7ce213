/*
 * Builds IneligibilityDialogFragment objects for Toothpick. It creates the dialog with its
 * no-argument constructor and then runs IneligibilityDialogFragment__MemberInjector to set its
 * app-config, analytics and browser-launcher fields. All annotation flags are false, so every
 * request yields a new dialog.
 */
package au.com.zenroto.android.feature.track.ui.view.details;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class IneligibilityDialogFragment__Factory implements Factory<IneligibilityDialogFragment> {
  @Override
  @SuppressWarnings("unchecked")
  public IneligibilityDialogFragment createInstance(Scope scope) {
    Scope parentScope = getTargetScope(scope);

		// The fields stay unset until the injector call on the next line.
		IneligibilityDialogFragment targetInstance = new IneligibilityDialogFragment();
		memberInjectorIneligibilityDialogFragment.inject(targetInstance, parentScope);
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
   * The injector is built once with the factory and reused for every dialog.
   */
  private MemberInjector<IneligibilityDialogFragment> memberInjectorIneligibilityDialogFragment = new IneligibilityDialogFragment__MemberInjector();
}
