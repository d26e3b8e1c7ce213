/*
 * Sets six fields on an AppConfigManager, one scope lookup each. These are an ExternalAPI, a
 * Context, a NotificationManager, a Gson, an ILogger and a LocalAppConfigManager.
 */
package au.com.zenroto.android.feature.appconfig.service;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AppConfigManager__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.appconfig.service.AppConfigManager> {

  @Override public void inject(au.com.zenroto.android.feature.appconfig.service.AppConfigManager target, Scope scope) {
    target.api = (au.com.zenroto.android.feature.base.net.service.ExternalAPI) scope.getInstance(au.com.zenroto.android.feature.base.net.service.ExternalAPI.class);
    target.context = (android.content.Context) scope.getInstance(android.content.Context.class);
    target.notificationManager = (android.app.NotificationManager) scope.getInstance(android.app.NotificationManager.class);
    target.gson = (com.google.gson.Gson) scope.getInstance(com.google.gson.Gson.class);
    target.logger = (au.com.zenroto.android.feature.logging.service.ILogger) scope.getInstance(au.com.zenroto.android.feature.logging.service.ILogger.class);
    // This lookup builds a chain of dependencies. LocalAppConfigManager goes through its own
    // root-scoped factory and injector, which in turn pulls Gson, Context, ApiPrefs and
    // DebugTogglePreferences.
    target.localAppConfigManager = (au.com.zenroto.android.feature.appconfig.service.LocalAppConfigManager) scope.getInstance(au.com.zenroto.android.feature.appconfig.service.LocalAppConfigManager.class);
  }
}
