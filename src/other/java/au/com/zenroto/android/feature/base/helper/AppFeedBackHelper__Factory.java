/*
 * Builds an AppFeedBackHelper for Toothpick by field injection. createInstance calls the
 * no-argument constructor and lets AppFeedBackHelper__MemberInjector set the fields from the scope
 * it was given. getTargetScope returns that scope unchanged and every annotation flag is false, so
 * the binding is neither singleton nor scoped.
 */
package au.com.zenroto.android.feature.base.helper;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AppFeedBackHelper__Factory implements Factory<AppFeedBackHelper> {

  private MemberInjector<AppFeedBackHelper> memberInjector;

  public AppFeedBackHelper__Factory() {
    super();
    memberInjector = new AppFeedBackHelper__MemberInjector();
  }

  @Override
  public AppFeedBackHelper createInstance(Scope scope) {
    // Dependencies resolve in the caller's own scope, not the root, so bindings that exist only in
    // a child scope are visible.
    Scope targetScope = getTargetScope(scope);
    AppFeedBackHelper appFeedBackHelper = new AppFeedBackHelper();
    memberInjector.inject(appFeedBackHelper, targetScope);
    return appFeedBackHelper;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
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
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
