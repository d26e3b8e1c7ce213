/*
 * Sets the ten dependency fields of a SessionManager, with one scope.getInstance lookup per field.
 * SessionManager__Factory always passes the root scope, so every type below must resolve from the
 * root scope. If a lookup throws, the assignments after it do not run and those fields stay unset.
 */
package au.com.zenroto.android.feature.onereg.authentication.service;

import android.app.Application;

import au.com.zenroto.android.feature.accountdetails.service.CAMManager;
import au.com.zenroto.android.feature.authentication.service.IAuthManager;
import au.com.zenroto.android.feature.base.activity.sharedprefs.ScreenLogicPrefs;
import au.com.zenroto.android.feature.base.helper.play.IPlayServicesUtil;
import au.com.zenroto.android.feature.base.helper.ui.QRCodeUtil;
import au.com.zenroto.android.feature.base.sharedprefs.CSSOCredentialStore;
import au.com.zenroto.android.feature.base.sharedprefs.CachedResponseSharePreference;
import au.com.zenroto.android.feature.push.service.PushNotificationManager;
import au.com.zenroto.android.feature.smartnotification.service.IGeoFenceManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SessionManager__MemberInjector implements MemberInjector<SessionManager> {

  @Override
  public void inject(SessionManager target, Scope scope) {
    // The context field receives the Application object, so it holds the application-wide context,
    // not one tied to a single activity.
    target.context = scope.getInstance(Application.class);
    target.authManager = scope.getInstance(IAuthManager.class);
    target.pushNotificationManager = scope.getInstance(PushNotificationManager.class);
    target.geoFenceManager = scope.getInstance(IGeoFenceManager.class);
    target.camManager = scope.getInstance(CAMManager.class);
    target.credentialStore = scope.getInstance(CSSOCredentialStore.class);
    // QRCodeUtil and the two preference stores are requested by concrete class, while the auth,
    // geofence and Play services helpers are requested by interface.
    target.qrCodeUtil = scope.getInstance(QRCodeUtil.class);
    target.cachedResponseSharePreference = scope.getInstance(CachedResponseSharePreference.class);
    target.playServicesUtil = scope.getInstance(IPlayServicesUtil.class);
    target.screenLogicPrefs = scope.getInstance(ScreenLogicPrefs.class);
  }
}
