/*
 * Sets only the worker's deviceRegistrationManager, taken from the scope passed to inject; with
 * the root-scoped singleton factory, that is the shared manager.
 */
package au.com.zenroto.android.feature.push.data;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PushNotificationWorker__MemberInjector implements MemberInjector<PushNotificationWorker> {
  @Override
  public void inject(PushNotificationWorker target, Scope scope) {
    target.deviceRegistrationManager = scope.getInstance(DeviceRegistrationManager.class);
  }
}
