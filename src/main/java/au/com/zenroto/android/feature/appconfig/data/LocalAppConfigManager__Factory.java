/*
 * Provides LocalAppConfigManager as a root-scoped singleton: getTargetScope returns the root
 * scope, and the scope and singleton flags are true. createInstance calls the no-argument
 * constructor and then lets LocalAppConfigManager__MemberInjector fill Gson, Context, ApiPrefs and
 * DebugTogglePreferences from that root scope.
 */
package au.com.zenroto.android.feature.appconfig.data;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class LocalAppConfigManager__Factory implements Factory<LocalAppConfigManager> {
  private MemberInjector<LocalAppConfigManager> memberInjector = new LocalAppConfigManager__MemberInjector();

  @Override
  public LocalAppConfigManager createInstance(Scope scope) {
    LocalAppConfigManager localAppConfigManager = new LocalAppConfigManager();
    Scope toothpickParentScope = getTargetScope(scope);
    // The constructor takes no arguments, so all four dependencies arrive only here. Code in the
    // constructor cannot use them.
    memberInjector.inject(localAppConfigManager, toothpickParentScope);
    return localAppConfigManager;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Using the root scope lets AppConfigManager and any other consumer share the same cached
    // instance.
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
