/*
 * Builds a new RedirectFailedDialogFragment per request through its no-argument constructor.
 * RedirectFailedDialogFragment__MemberInjector then sets its navigation, analytics and browser
 * launcher fields. The target scope is whichever one asked and every flag is false, so Toothpick
 * neither caches the fragment nor ties it to the root scope.
 */
package au.com.zenroto.android.feature.track.view.details;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class RedirectFailedDialogFragment__Factory implements Factory<RedirectFailedDialogFragment> {
  private MemberInjector<RedirectFailedDialogFragment> memberInjector = new RedirectFailedDialogFragment__MemberInjector();

  @Override
  public RedirectFailedDialogFragment createInstance(Scope registry) {
    Scope scope = getTargetScope(registry);
    RedirectFailedDialogFragment redirectFailedDialogFragment = new RedirectFailedDialogFragment();
    memberInjector.inject(redirectFailedDialogFragment, scope);
    // The fragment is returned only after injection, so callers of this method never see unset
    // fields.
    return redirectFailedDialogFragment;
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
