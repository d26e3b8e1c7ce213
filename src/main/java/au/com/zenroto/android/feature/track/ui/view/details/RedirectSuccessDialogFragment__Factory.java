/*
 * Builds RedirectSuccessDialogFragment objects for Toothpick. It constructs the dialog without
 * arguments and then runs RedirectSuccessDialogFragment__MemberInjector, which sets its analytics
 * manager from the same scope. Because every annotation flag is false, each request gets a new
 * dialog.
 */
package au.com.zenroto.android.feature.track.ui.view.details;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class RedirectSuccessDialogFragment__Factory implements Factory<RedirectSuccessDialogFragment> {
  @Override
  @SuppressWarnings("unchecked")
  public RedirectSuccessDialogFragment createInstance(Scope scope) {
    Scope parentScope = getTargetScope(scope);

		// The analyticsManager field stays unset until the injector runs on the next line.
		RedirectSuccessDialogFragment targetInstance = new RedirectSuccessDialogFragment();
		memberInjectorRedirectSuccessDialogFragment.inject(targetInstance, parentScope);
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
   * This single injector is shared by every dialog the factory builds.
   */
  private MemberInjector<RedirectSuccessDialogFragment> memberInjectorRedirectSuccessDialogFragment = new RedirectSuccessDialogFragment__MemberInjector();
}
