/*
 * Builds AppFeedBackHelper for Toothpick. createInstance calls the no-argument constructor and
 * then has AppFeedBackHelper__MemberInjector fill its fields from the requesting scope. Every
 * annotation query answers false, so Toothpick treats the helper as unscoped and builds a new one
 * for each request instead of sharing one.
 */
package au.com.zenroto.android.feature.app.ui.helper;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AppFeedBackHelper__Factory implements Factory<AppFeedBackHelper> {
  private MemberInjector<AppFeedBackHelper> memberInjector = new AppFeedBackHelper__MemberInjector();

  @Override
  public AppFeedBackHelper createInstance(Scope scope) {
    Scope toothpickParentScope = getTargetScope(scope);
    AppFeedBackHelper appFeedBackHelper = new AppFeedBackHelper();
    // Injection has to follow construction because the injector writes into an existing object.
    memberInjector.inject(appFeedBackHelper, toothpickParentScope);
    return appFeedBackHelper;
  }

  /**
   * Returns the caller's scope unchanged, so dependencies come from wherever the helper is
   * requested.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
