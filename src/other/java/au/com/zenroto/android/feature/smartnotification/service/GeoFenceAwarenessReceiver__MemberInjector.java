/*
 * Fills the seven dependency fields of a GeoFenceAwarenessReceiver from the scope its factory
 * chose, which is the requesting scope rather than the root, so child-scope bindings take effect
 * here.
 */
package au.com.zenroto.android.feature.smartnotification.service;

import android.app.NotificationManager;

import au.com.zenroto.android.common.storage.sharedprefs.GeoFenceSharePreference;
import au.com.zenroto.android.feature.analytics.service.IAnalyticsManager;
import au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager;
import au.com.zenroto.android.feature.push.service.PushNotificationManager;
import au.com.zenroto.android.feature.smartnotification.notification.IGeoFenceNotification;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class GeoFenceAwarenessReceiver__MemberInjector implements MemberInjector<GeoFenceAwarenessReceiver> {
  @Override public void inject(GeoFenceAwarenessReceiver target, Scope scope) {
    target.appConfigManager = scope.getInstance(ILocalAppConfigManager.class);
    target.geoFenceManager = scope.getInstance(GeoFenceManager.class);
    // The notification is requested through the IGeoFenceNotification interface rather than a
    // concrete class, so the scope must bind that interface to an implementation; GeoFenceManager,
    // by contrast, is requested by its own class.
    target.geoFenceNotification = scope.getInstance(IGeoFenceNotification.class);
    target.sharePreference = scope.getInstance(GeoFenceSharePreference.class);
    target.pushNotificationManager = scope.getInstance(PushNotificationManager.class);
    target.notificationManager = scope.getInstance(NotificationManager.class);
    target.analyticsManager = scope.getInstance(IAnalyticsManager.class);
  }
}
