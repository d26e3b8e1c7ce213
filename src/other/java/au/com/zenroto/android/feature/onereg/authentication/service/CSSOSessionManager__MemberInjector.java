/*
 * Fills eleven fields of a CSSOSessionManager from the given scope, one getInstance call per
 * field, with no superclass injector. Auth0SessionManager__MemberInjector reuses this class for
 * its inherited fields.
 */
package au.com.zenroto.android.feature.onereg.authentication.service;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CSSOSessionManager__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.onereg.authentication.service.CSSOSessionManager> {
  @Override
  public void inject(au.com.zenroto.android.feature.onereg.authentication.service.CSSOSessionManager target, Scope scope) {
    // Each lookup uses the scope passed in. Through CSSOSessionManager__Factory that is the root
    // scope, so every type below must be bound there or the lookup fails.
    target.pushNotificationManager = scope.getInstance(au.com.zenroto.android.feature.push.service.PushNotificationManager.class);
    target.postApi = scope.getInstance(au.com.zenroto.android.feature.base.net.service.PostAPI.class);
    // The field name differs from the requested type: wearCommunicationHelper receives a
    // WearSyncHelper.
    target.wearCommunicationHelper = scope.getInstance(au.com.zenroto.android.feature.wear.base.service.WearSyncHelper.class);
    target.geoFenceManager = scope.getInstance(au.com.zenroto.android.feature.smartnotification.service.IGeoFenceManager.class);
    target.consumerDetailsManager = scope.getInstance(au.com.zenroto.android.feature.accountdetails.service.ConsumerDetailsManager.class);
    target.credentialStore = scope.getInstance(au.com.zenroto.android.feature.base.sharedprefs.CSSOCredentialStore.class);
    target.qrCodeUtil = scope.getInstance(au.com.zenroto.android.feature.base.helper.ui.QRCodeUtil.class);
    target.cachedResponseSharePreference = scope.getInstance(au.com.zenroto.android.feature.base.sharedprefs.CachedResponseSharePreference.class);
    target.appPreferences = scope.getInstance(au.com.zenroto.android.feature.base.sharedprefs.AppPreferences.class);
    target.widgetUpdater = scope.getInstance(au.com.zenroto.android.feature.base.WidgetUpdater.class);
    // SessionManagerProvider__MemberInjector requests this same type from its own scope.
    target.localAppConfigManager = scope.getInstance(au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager.class);
  }
}
