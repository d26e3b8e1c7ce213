/*
 * Fills the six dependency fields of a GeoFenceNotification, each looked up in the given scope by
 * its class. The factory calls this only after the constructor returns, so these fields are still
 * null inside the constructor.
 */
package au.com.zenroto.android.feature.smartnotification.notification;

import android.app.NotificationManager;
import android.content.Context;

import au.com.zenroto.android.feature.appconfig.service.IAppConfigManager;
import au.com.zenroto.android.feature.base.APCredentialStore;
import au.com.zenroto.android.feature.base.helper.ui.QRCodeUtil;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class GeoFenceNotification__MemberInjector implements MemberInjector<GeoFenceNotification> {
  @Override public void inject(GeoFenceNotification target, Scope scope) {
    target.context = scope.getInstance(Context.class);
    target.qrCodeUtil = scope.getInstance(QRCodeUtil.class);
    target.notificationManager = scope.getInstance(NotificationManager.class);
    // The wear notification is also taken from the scope, so its own factory's root-scope rule
    // decides which instance is shared here.
    target.geoFenceWearNotification = scope.getInstance(GeoFenceWearNotification.class);
    target.credentialStore = scope.getInstance(APCredentialStore.class);
    target.appConfigManager = scope.getInstance(IAppConfigManager.class);
  }
}
