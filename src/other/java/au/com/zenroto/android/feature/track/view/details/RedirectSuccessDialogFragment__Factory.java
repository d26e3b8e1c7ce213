/*
 * Builds RedirectSuccessDialogFragment objects for Toothpick. createInstance calls the no-argument
 * constructor and then passes the new object, together with the scope it received, to the paired
 * member injector. The fragment's fields are therefore filled before the caller gets it back.
 */
package au.com.zenroto.android.feature.track.view.details;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class RedirectSuccessDialogFragment__Factory implements Factory<RedirectSuccessDialogFragment> {
  /**
   * One injector is made with the factory and reused for every fragment this factory builds.
   */
  private MemberInjector<RedirectSuccessDialogFragment> memberInjector = new RedirectSuccessDialogFragment__MemberInjector();

  @Override public RedirectSuccessDialogFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    RedirectSuccessDialogFragment redirectSuccessDialogFragment = new RedirectSuccessDialogFragment();
    memberInjector.inject(redirectSuccessDialogFragment, targetScope);
    return redirectSuccessDialogFragment;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All five flags return false, so Toothpick binds the fragment to no scope and keeps no
   * singleton, and each request builds a fresh instance.
   */
  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }
}
