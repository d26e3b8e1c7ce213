/*
 * Supplies the messaging service's tracking, push and local config dependencies from the scope, in
 * the order listed. The config is requested by the concrete LocalAppConfigManager class rather
 * than an interface, so the binding used is the one keyed on that class. If a lookup throws, the
 * fields after it stay unset.
 */
package au.com.zenroto.android.feature.app.data.push;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class APFirebaseMessagingService__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.app.data.push.APFirebaseMessagingService> {
  @Override
  public void inject(au.com.zenroto.android.feature.app.data.push.APFirebaseMessagingService target, Scope scope) {
    target.trackManager = scope.getInstance(au.com.zenroto.android.feature.track.data.TrackManager.class);
    target.pushNotificationManager = scope.getInstance(au.com.zenroto.android.feature.push.data.PushNotificationManager.class);
    target.localAppConfigManager = scope.getInstance(au.com.zenroto.android.feature.appconfig.data.LocalAppConfigManager.class);
  }
}
