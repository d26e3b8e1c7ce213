/*
 * Sets LocalAppConfigManager's four fields, Gson, Context, ApiPrefs and DebugTogglePreferences,
 * from the scope it is given.
 */
package au.com.zenroto.android.feature.appconfig.data;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class LocalAppConfigManager__MemberInjector implements MemberInjector<LocalAppConfigManager> {
  @Override public void inject(LocalAppConfigManager target, Scope scope) {
    target.gson = scope.getInstance(com.google.gson.Gson.class);
    target.context = scope.getInstance(android.content.Context.class);
    target.apiPrefs = scope.getInstance(au.com.zenroto.android.feature.base.env.data.sharedprefs.ApiPrefs.class);
    // DebugTogglePreferences is itself a root singleton, so this field holds the shared instance
    // rather than a private copy.
    target.debugTogglePreferences = scope.getInstance(au.com.zenroto.android.feature.appconfig.data.DebugTogglePreferences.class);
  }
}
