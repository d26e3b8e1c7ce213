/*
 * Creates the root-scoped singleton DeviceRegistrationManager with a no-argument constructor,
 * after which the member injector sets its postAPI field from the root scope. Because the instance
 * is cached there, the PushNotificationManager and PushNotificationWorker injections that ask for
 * this type share one manager.
 */
package au.com.zenroto.android.feature.push.data;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DeviceRegistrationManager__Factory implements Factory<DeviceRegistrationManager> {
  private MemberInjector<DeviceRegistrationManager> memberInjector = new DeviceRegistrationManager__MemberInjector();

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override
  public DeviceRegistrationManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Injected fields are still null between construction and the inject call on the next line, so
    // the constructor cannot use them.
    DeviceRegistrationManager deviceRegistrationManager = new DeviceRegistrationManager();
    memberInjector.inject(deviceRegistrationManager, targetScope);
    return deviceRegistrationManager;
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
