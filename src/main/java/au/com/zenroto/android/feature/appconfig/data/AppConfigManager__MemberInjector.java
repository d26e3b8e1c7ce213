/*
 * Injects AppConfigManager's six dependencies from the scope by class. These are the ExternalAPI
 * service, a Context, the NotificationManager, Gson, the logger and LocalAppConfigManager.
 */
package au.com.zenroto.android.feature.appconfig.data;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AppConfigManager__MemberInjector implements MemberInjector<AppConfigManager> {
  @Override public void inject(AppConfigManager target, Scope scope) {
    target.api = scope.getInstance(au.com.zenroto.android.feature.base.net.service.ExternalAPI.class);
    target.context = scope.getInstance(android.content.Context.class);
    target.notificationManager = scope.getInstance(android.app.NotificationManager.class);
    target.gson = scope.getInstance(com.google.gson.Gson.class);
    target.logger = scope.getInstance(au.com.zenroto.android.feature.logging.data.ILogger.class);
    // LocalAppConfigManager__Factory also targets the root scope as a singleton, so this resolves
    // to the shared instance.
    target.localAppConfigManager = scope.getInstance(au.com.zenroto.android.feature.appconfig.data.LocalAppConfigManager.class);
  }
}
