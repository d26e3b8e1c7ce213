/*
 * Wires eight collaborators into PushNotificationManager from the root scope: credential and
 * device-id storage, DeviceRegistrationManager, a logger, the Play services helper, a Context,
 * NotificationManagerCompat and a named CoroutineScope.
 */
package au.com.zenroto.android.feature.push.data;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import au.com.zenroto.android.feature.base.data.APCredentialStore;
import au.com.zenroto.android.feature.base.data.sharedprefs.PushDeviceIdPreference;
import au.com.zenroto.android.feature.base.helper.play.PlayServicesUtil;
import au.com.zenroto.android.feature.logging.data.ILogger;

import kotlinx.coroutines.CoroutineScope;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PushNotificationManager__MemberInjector implements MemberInjector<PushNotificationManager> {
  @Override
  public void inject(PushNotificationManager target, Scope scope) {
    target.credentialStore = scope.getInstance(APCredentialStore.class);
    target.deviceRegistrationManager = scope.getInstance(DeviceRegistrationManager.class);
    target.deviceIdPreference = scope.getInstance(PushDeviceIdPreference.class);
    target.logger = scope.getInstance(ILogger.class);
    target.playServicesUtil = scope.getInstance(PlayServicesUtil.class);
    target.context = scope.getInstance(Context.class);
    target.notificationManagerCompat = scope.getInstance(NotificationManagerCompat.class);
    // The CoroutineScope is looked up by this exact string name, so the binding must be registered
    // under the same string; an unnamed CoroutineScope binding is not matched.
    target.coroutineScope = scope.getInstance(CoroutineScope.class, "au.com.zenroto.android.feature.push.PushNotificationCoroutineScope");
  }
}
