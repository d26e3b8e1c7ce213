/*
 * Creates WearSyncHelper with its no-argument constructor and injects its fields from the root
 * scope, whatever scope the caller passes in. The singleton and scope flags are true, which marks
 * the helper for Toothpick as one shared instance bound to the root scope.
 */
package au.com.zenroto.android.feature.wear.data;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * INTERNAL USE ONLY.
 * <p>
 * This class is part of the Toothpick injection framework.
 */
@SuppressWarnings("unchecked")
public final class WearSyncHelper__Factory implements Factory<WearSyncHelper> {
  private MemberInjector<WearSyncHelper> memberInjector = new WearSyncHelper__MemberInjector();

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override
  public WearSyncHelper createInstance(Scope scope) {
    // Resolving to the root first means the injected RxWear also comes from root bindings.
    Scope targetScope = getTargetScope(scope);
    WearSyncHelper wearSyncHelper = new WearSyncHelper();
    memberInjector.inject(wearSyncHelper, targetScope);
    return wearSyncHelper;
  }

  @Override public boolean hasProvidesSingletonAnnotation() { return false; }

  @Override public boolean hasProvidesReleasableAnnotation() { return false; }

  @Override public boolean hasSingletonAnnotation() { return true; }

  @Override public boolean hasReleasableAnnotation() { return false; }

  @Override public boolean hasScopeAnnotation() { return true; }

}
