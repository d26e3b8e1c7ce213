/*
 * Creates the one WearSyncHelper kept in the root scope. It builds the helper with the no-arg
 * constructor and lets WearSyncHelper__MemberInjector set its fields from that root scope. Both
 * the scope and singleton flags are true, so Toothpick reuses that instance for each later lookup.
 */
package au.com.zenroto.android.feature.wear.base.service;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class WearSyncHelper__Factory implements Factory<WearSyncHelper> {
    private MemberInjector<WearSyncHelper> memberInjector = new au.com.zenroto.android.feature.wear.base.service.WearSyncHelper__MemberInjector();

  @Override
  public WearSyncHelper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    WearSyncHelper wearSyncHelper = new WearSyncHelper();
    memberInjector.inject(wearSyncHelper, targetScope);
    return wearSyncHelper;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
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
    return true;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Root scope, so the helper is shared across child scopes instead of being built per caller.
    return scope.getRootScope();
  }
}
