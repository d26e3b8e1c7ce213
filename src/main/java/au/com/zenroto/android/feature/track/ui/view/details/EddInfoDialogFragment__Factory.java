/*
 * Builds EddInfoDialogFragment objects for Toothpick. It constructs the dialog with no arguments
 * and then runs EddInfoDialogFragment__MemberInjector, which sets its WebBrowserLauncher from the
 * same scope. All annotation flags are false, so each request creates a new dialog.
 */
package au.com.zenroto.android.feature.track.ui.view.details;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class EddInfoDialogFragment__Factory implements Factory<EddInfoDialogFragment> {
  @Override
  @SuppressWarnings("unchecked")
  public EddInfoDialogFragment createInstance(Scope scope) {
    Scope parentScope = getTargetScope(scope);

		// The webBrowserLauncher field is set only by the injector on the next line.
		EddInfoDialogFragment targetInstance = new EddInfoDialogFragment();
		memberInjectorEddInfoDialogFragment.inject(targetInstance, parentScope);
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
   * One injector instance serves every dialog built by this factory.
   */
  private MemberInjector<EddInfoDialogFragment> memberInjectorEddInfoDialogFragment = new EddInfoDialogFragment__MemberInjector();
}
