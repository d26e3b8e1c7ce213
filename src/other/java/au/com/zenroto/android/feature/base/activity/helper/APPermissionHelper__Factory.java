/*
 * Creates an APPermissionHelper with its no-arg constructor and injects its fields from the same
 * scope it was requested from.
 */
package au.com.zenroto.android.feature.base.activity.helper;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class APPermissionHelper__Factory implements Factory<APPermissionHelper> {
  private MemberInjector<APPermissionHelper> memberInjector = new APPermissionHelper__MemberInjector();

  @Override
  @SuppressWarnings("unchecked")
  public APPermissionHelper createInstance(Scope scope) {
    Scope toothpickParentScope = getTargetScope(scope);
    APPermissionHelper aPPermissionHelper = new APPermissionHelper();
    memberInjector.inject(aPPermissionHelper, toothpickParentScope);
    return aPPermissionHelper;
  }

  /**
   * The target is the caller's own scope, so the activity and notification manager resolve from
   * wherever the helper is asked for.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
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
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    // Every flag here is false, so Toothpick caches no helper and each request builds a new one.
    return false;
  }

}
