/*
 * Fills the fields of an existing AppConfigLaunchHelper from a Toothpick scope, resolving each
 * dependency by its class with scope.getInstance. The fields are assigned directly, so they must
 * stay non-private and keep these names and types.
 */
package au.com.zenroto.android.feature.app.ui.helper;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AppConfigLaunchHelper__MemberInjector implements MemberInjector<AppConfigLaunchHelper> {
  /**
   * Fields are set one after another in the order written, so an exception from any lookup leaves
   * the later fields unset.
   */
  @Override public void inject(AppConfigLaunchHelper target, Scope scope) {
    target.appUpdateManager = scope.getInstance(com.google.android.play.core.appupdate.AppUpdateManager.class);
    target.appConfigManager = scope.getInstance(au.com.zenroto.android.feature.appconfig.data.IAppConfigManager.class);
    target.logger = scope.getInstance(au.com.zenroto.android.feature.logging.data.ILogger.class);
    target.pushNotificationManager = scope.getInstance(au.com.zenroto.android.feature.push.data.PushNotificationManager.class);
    target.appPreferences = scope.getInstance(au.com.zenroto.android.feature.base.data.sharedprefs.AppPreferences.class);
    target.cachedResponseSharePreference = scope.getInstance(au.com.zenroto.android.feature.base.data.sharedprefs.CachedResponseSharePreference.class);
    target.appUtil = scope.getInstance(au.com.zenroto.android.feature.base.helper.app.AppUtil.class);
  }
}
