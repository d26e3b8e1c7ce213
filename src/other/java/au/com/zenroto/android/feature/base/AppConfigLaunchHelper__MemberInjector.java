/*
 * Fills the fields of an AppConfigLaunchHelper that already exists, each from the binding for its
 * declared type in the Toothpick scope passed in. It creates nothing and returns nothing, so the
 * caller must run inject before the helper reads any of these fields. The fields are set one after
 * another, and a lookup that fails partway leaves the later fields unset.
 */
package au.com.zenroto.android.feature.base;

import au.com.zenroto.android.feature.appconfig.service.IAppConfigManager;
import au.com.zenroto.android.feature.base.helper.app.AppUtil;
import au.com.zenroto.android.feature.base.sharedprefs.AppPreferences;
import au.com.zenroto.android.feature.base.sharedprefs.CachedResponseSharePreference;
import au.com.zenroto.android.feature.logging.service.ILogger;
import au.com.zenroto.android.feature.push.service.PushNotificationManager;

import com.google.android.play.core.appupdate.AppUpdateManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public  final class AppConfigLaunchHelper__MemberInjector implements MemberInjector<AppConfigLaunchHelper> {

  @Override
  public void inject(AppConfigLaunchHelper target, Scope scope) {
    // AppUpdateManager is an interface from Play Core, so the scope must supply a binding for it.
    target.appUpdateManager = (AppUpdateManager) scope.getInstance(AppUpdateManager.class);
    // Bound by interface type, so the scope decides which IAppConfigManager implementation the
    // helper receives.
    target.appConfigManager = (IAppConfigManager) scope.getInstance(IAppConfigManager.class);
    target.logger = (ILogger) scope.getInstance(ILogger.class);
    target.pushNotificationManager = (PushNotificationManager) scope.getInstance(PushNotificationManager.class);
    target.appPreferences = (AppPreferences) scope.getInstance(AppPreferences.class);
    target.cachedResponseSharePreference = (CachedResponseSharePreference) scope.getInstance(CachedResponseSharePreference.class);
    target.appUtil = (AppUtil) scope.getInstance(AppUtil.class);
  }

}
