/*
 * Builds PendingDeeplinkManager for Toothpick through its constructor. createInstance moves to the
 * root scope, looks up AppPreferences there and passes it to the constructor. No member injector
 * runs afterwards. The singleton and scope flags are true, so Toothpick is told the binding is
 * singleton and scoped.
 */
package au.com.zenroto.android.feature.base.deeplink;

import au.com.zenroto.android.feature.base.sharedprefs.AppPreferences;

import toothpick.Factory;
import toothpick.Scope;

public final class PendingDeeplinkManager__Factory implements Factory<PendingDeeplinkManager> {

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override
  public PendingDeeplinkManager createInstance(Scope targetScope) {
    // AppPreferences is resolved from the root scope even when a child scope is passed in.
    targetScope = getTargetScope(targetScope);
    AppPreferences appPreferences = targetScope.getInstance(AppPreferences.class);
    PendingDeeplinkManager pendingDeeplinkManager = new PendingDeeplinkManager(appPreferences);
    return pendingDeeplinkManager;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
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
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
