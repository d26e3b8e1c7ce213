/*
 * Creates PendingDeeplinkManager through its constructor rather than field injection, so no member
 * injector is involved: AppPreferences is fetched from the target scope first and passed into the
 * constructor.
 */
package au.com.zenroto.android.feature.app.data.deeplink;

import toothpick.Factory;
import toothpick.Scope;

public final class PendingDeeplinkManager__Factory implements Factory<au.com.zenroto.android.feature.app.data.deeplink.PendingDeeplinkManager> {
  public au.com.zenroto.android.feature.app.data.deeplink.PendingDeeplinkManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.base.data.sharedprefs.AppPreferences appPreferences = targetScope.getInstance(au.com.zenroto.android.feature.base.data.sharedprefs.AppPreferences.class);
    return new au.com.zenroto.android.feature.app.data.deeplink.PendingDeeplinkManager(appPreferences);
  }

  public Scope getTargetScope(Scope scope) {
    // Both the AppPreferences lookup and the single manager instance belong to the root scope,
    // since the singleton and scope flags are true, so every child scope that asks gets the same
    // manager built from the root's preferences.
    return(Scope) scope.getRootScope();
  }

  public boolean hasSingletonAnnotation() {
    return true;
  }

  public boolean hasScopeAnnotation() {
    return true;
  }

  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  public boolean hasReleasableAnnotation() {
    return false;
  }

  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

}
