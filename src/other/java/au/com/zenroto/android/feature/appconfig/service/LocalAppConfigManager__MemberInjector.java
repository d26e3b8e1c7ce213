/*
 * Sets gson, context, apiPrefs and debugTogglePreferences on a LocalAppConfigManager from lookups
 * in the given scope.
 */
package au.com.zenroto.android.feature.appconfig.service;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class LocalAppConfigManager__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.appconfig.service.LocalAppConfigManager> {

  @Override public void inject(au.com.zenroto.android.feature.appconfig.service.LocalAppConfigManager target, Scope scope) {
    target.gson = (com.google.gson.Gson) scope.getInstance(com.google.gson.Gson.class);
    target.context = (android.content.Context) scope.getInstance(android.content.Context.class);
    target.apiPrefs = (au.com.zenroto.android.feature.base.env.sharedprefs.ApiPrefs) scope.getInstance(au.com.zenroto.android.feature.base.env.sharedprefs.ApiPrefs.class);
    // Resolving DebugTogglePreferences runs DebugTogglePreferences__Factory, which builds it from
    // the scope's Context, so Context is needed twice in this injection.
    target.debugTogglePreferences = (au.com.zenroto.android.feature.appconfig.service.DebugTogglePreferences) scope.getInstance(au.com.zenroto.android.feature.appconfig.service.DebugTogglePreferences.class);
  }
}
