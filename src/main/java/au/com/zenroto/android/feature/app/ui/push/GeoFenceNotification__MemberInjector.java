/*
 * Populates a GeoFenceNotification with six collaborators fetched from the scope by class. These
 * are a Context, QRCodeUtil, the Android NotificationManager, a GeoFenceWearNotification, the
 * credential store and the app config manager.
 */
package au.com.zenroto.android.feature.app.ui.push;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class GeoFenceNotification__MemberInjector implements MemberInjector<GeoFenceNotification> {
  /**
   * When called from GeoFenceNotification__Factory the scope is the root scope, so each of these
   * types needs a binding reachable from the root.
   */
  @Override public void inject(GeoFenceNotification target, Scope scope) {
    target.context = scope.getInstance(android.content.Context.class);
    target.qrCodeUtil = scope.getInstance(au.com.zenroto.android.feature.base.helper.ui.QRCodeUtil.class);
    target.notificationManager = scope.getInstance(android.app.NotificationManager.class);
    target.geoFenceWearNotification = scope.getInstance(au.com.zenroto.android.feature.geofence.ui.push.GeoFenceWearNotification.class);
    target.credentialStore = scope.getInstance(au.com.zenroto.android.feature.base.data.APCredentialStore.class);
    target.appConfigManager = scope.getInstance(au.com.zenroto.android.feature.appconfig.data.IAppConfigManager.class);
  }
}
