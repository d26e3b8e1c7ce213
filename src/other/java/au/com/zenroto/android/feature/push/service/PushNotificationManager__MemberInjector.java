/*
 * Fills PushNotificationManager's fields from the scope with one lookup each, in the order
 * written. All but the last are looked up by class alone. coroutineScope is looked up by class
 * plus a name, so only the CoroutineScope binding registered under that name is used.
 */
package au.com.zenroto.android.feature.push.service;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Facilitates field injection into a specific class. This is used
 * internally.
 */
public final class PushNotificationManager__MemberInjector
    implements MemberInjector<PushNotificationManager> {

  @Override
  public void inject(PushNotificationManager target, Scope scope) {
    target.credentialStore = scope.getInstance(au.com.zenroto.android.feature.base.APCredentialStore.class);
    target.deviceRegistrationManager = scope.getInstance(au.com.zenroto.android.feature.push.service.DeviceRegistrationManager.class);
    target.deviceIdPreference = scope.getInstance(au.com.zenroto.android.feature.base.sharedprefs.PushDeviceIdPreference.class);
    target.logger = scope.getInstance(au.com.zenroto.android.feature.logging.service.ILogger.class);
    target.playServicesUtil = scope.getInstance(au.com.zenroto.android.feature.base.helper.play.PlayServicesUtil.class);
    target.context = scope.getInstance(android.content.Context.class);
    // An unnamed CoroutineScope binding does not satisfy this lookup. The binding must be
    // registered under exactly this name string.
    target.coroutineScope = scope.getInstance(kotlinx.coroutines.CoroutineScope.class,"au.com.zenroto.android.feature.push.PushNotificationCoroutineScope");
  }
}
