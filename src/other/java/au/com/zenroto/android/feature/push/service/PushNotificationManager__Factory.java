/*
 * Creates PushNotificationManager and injects its seven fields against the root scope, since
 * getTargetScope returns scope.getRootScope(). With hasScopeAnnotation and hasSingletonAnnotation
 * both true, Toothpick keeps one instance there and hands that instance to later requesters
 * instead of calling createInstance again.
 */
package au.com.zenroto.android.feature.push.service;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PushNotificationManager__Factory implements Factory<PushNotificationManager> {
  private MemberInjector<PushNotificationManager> memberInjector =
      new PushNotificationManager__MemberInjector();

  @Override
  public PushNotificationManager createInstance(Scope scope) {
    // The target scope is worked out before construction, so the injector uses the same root scope
    // that will hold the instance.
    Scope targetScope = getTargetScope(scope);
    PushNotificationManager pushNotificationManager = new PushNotificationManager();
    memberInjector.inject(pushNotificationManager, targetScope);
    return pushNotificationManager;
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
    return scope.getRootScope();
  }
}
