/*
 * Builds PushNotificationManager once per root scope. hasSingletonAnnotation returns true and
 * getTargetScope picks the root, so later requests from any child scope reuse the cached instance.
 */
package au.com.zenroto.android.feature.push.data;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PushNotificationManager__Factory implements Factory<PushNotificationManager> {
  private MemberInjector<PushNotificationManager> memberInjector = new PushNotificationManager__MemberInjector();

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override
  public PushNotificationManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Creating the manager also resolves DeviceRegistrationManager and the named coroutine scope
    // through the member injector, so those bindings must exist in the root scope first.
    PushNotificationManager pushNotificationManager = new PushNotificationManager();
    memberInjector.inject(pushNotificationManager, targetScope);
    return pushNotificationManager;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }
}
