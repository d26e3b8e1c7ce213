/*
 * Builds RedirectFailedDialogFragment objects for Toothpick. It constructs the dialog with no
 * arguments and then runs RedirectFailedDialogFragment__MemberInjector, which sets its navigation,
 * analytics and browser-launcher fields from the same scope. All annotation flags are false, so
 * each request creates a new dialog.
 */
package au.com.zenroto.android.feature.track.ui.view.details;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class RedirectFailedDialogFragment__Factory implements Factory<RedirectFailedDialogFragment> {
  @Override
  @SuppressWarnings("unchecked")
  public RedirectFailedDialogFragment createInstance(Scope scope) {
    Scope parentScope = getTargetScope(scope);

		// Dependencies are not passed to the constructor; they arrive on the next line through
		// field injection.
		RedirectFailedDialogFragment targetInstance = new RedirectFailedDialogFragment();
		memberInjectorRedirectFailedDialogFragment.inject(targetInstance, parentScope);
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
   * The same injector instance is reused for every dialog this factory creates.
   */
  private MemberInjector<RedirectFailedDialogFragment> memberInjectorRedirectFailedDialogFragment = new RedirectFailedDialogFragment__MemberInjector();
}
