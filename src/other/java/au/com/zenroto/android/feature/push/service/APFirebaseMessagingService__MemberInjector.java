/*
 * Fills the three manager fields of APFirebaseMessagingService with one getInstance lookup each
 * against the given scope. The fields must be visible from this package, and if a lookup throws,
 * the fields after it stay unset.
 */
package au.com.zenroto.android.feature.push.service;

import au.com.zenroto.android.feature.track.service.TrackManager;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Facilitates field injection into a specific class. This is used
 * internally.
 */
public final class APFirebaseMessagingService__MemberInjector
    implements MemberInjector<APFirebaseMessagingService> {

  @Override
  public void inject(APFirebaseMessagingService target, Scope scope) {
    target.trackManager = scope.getInstance(TrackManager.class);
    target.pushNotificationManager = scope.getInstance(au.com.zenroto.android.feature.push.service.PushNotificationManager.class);
    target.appConfigManager = scope.getInstance(au.com.zenroto.android.feature.appconfig.service.IAppConfigManager.class);
  }
}
