/*
 * Fills the seven dependency fields of a GeoFenceAwarenessReceiver by looking each type up in the
 * given scope and assigning it directly, which needs those fields to be visible within this
 * package. The lookups run in the order written, so if one throws, the fields before it stay set
 * and the ones after it are never assigned.
 */
package au.com.zenroto.android.feature.geofence.data;

import android.app.NotificationManager;

import au.com.zenroto.android.feature.analytics.data.IAnalyticsManager;
import au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager;
import au.com.zenroto.android.feature.geofence.data.sharedprefs.GeoFenceSharePreference;
import au.com.zenroto.android.feature.geofence.ui.push.IGeoFenceNotification;
import au.com.zenroto.android.feature.push.data.PushNotificationManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class GeoFenceAwarenessReceiver__MemberInjector implements MemberInjector<GeoFenceAwarenessReceiver> {
  @Override
  public void inject(GeoFenceAwarenessReceiver target, Scope scope) {
    target.appConfigManager = scope.getInstance(ILocalAppConfigManager.class);
    target.geoFenceManager = scope.getInstance(GeoFenceManager.class);
    target.geoFenceNotification = scope.getInstance(IGeoFenceNotification.class);
    target.sharePreference = scope.getInstance(GeoFenceSharePreference.class);
    target.pushNotificationManager = scope.getInstance(PushNotificationManager.class);
    target.notificationManager = scope.getInstance(NotificationManager.class);
    target.analyticsManager = scope.getInstance(IAnalyticsManager.class);
  }
}
