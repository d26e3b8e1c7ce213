/*
 * Creates DeviceRegistrationManager for Toothpick and injects its PostAPI field. Both
 * hasScopeAnnotation and hasSingletonAnnotation return true, and getTargetScope returns the root
 * scope. As a result the object is built and injected against the root scope even when a child
 * scope asks, and Toothpick keeps one shared instance there.
 */
package au.com.zenroto.android.feature.push.service;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DeviceRegistrationManager__Factory implements Factory<DeviceRegistrationManager> {
  private MemberInjector<DeviceRegistrationManager> memberInjector =
      new DeviceRegistrationManager__MemberInjector();

  @Override
  public DeviceRegistrationManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    DeviceRegistrationManager deviceRegistrationManager = new DeviceRegistrationManager();
    memberInjector.inject(deviceRegistrationManager, targetScope);
    return deviceRegistrationManager;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Because lookups run against the root scope, bindings made only in a child scope are not
    // visible to this object.
    return scope.getRootScope();
  }
}
