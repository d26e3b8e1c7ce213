/*
 * Provides AppConfigManager as a single instance held in the root scope: the scope and singleton
 * flags are true and getTargetScope returns the root. createInstance builds it with the
 * no-argument constructor, then AppConfigManager__MemberInjector fills its fields from the root
 * scope.
 */
package au.com.zenroto.android.feature.appconfig.data;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AppConfigManager__Factory implements Factory<AppConfigManager> {
  private MemberInjector<AppConfigManager> memberInjector = new AppConfigManager__MemberInjector();

  @Override
  public AppConfigManager createInstance(Scope scope) {
    AppConfigManager appConfigManager = new AppConfigManager();
    // Fetching the root scope after construction is harmless because the constructor takes no
    // dependencies.
    Scope toothpickParentScope = getTargetScope(scope);
    memberInjector.inject(appConfigManager, toothpickParentScope);
    return appConfigManager;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the root ties the singleton's lifetime to the root scope rather than to whichever
    // child scope first requested it.
    return scope.getRootScope();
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
}
