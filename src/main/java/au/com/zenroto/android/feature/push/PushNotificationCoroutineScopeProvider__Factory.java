/*
 * Creates PushNotificationCoroutineScopeProvider in Toothpick's root scope and then injects its
 * Context and dispatcher fields. Because hasSingletonAnnotation returns true, the library keeps
 * one instance in the root scope, so each later request gets the same provider.
 */
package au.com.zenroto.android.feature.push;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PushNotificationCoroutineScopeProvider__Factory implements Factory<PushNotificationCoroutineScopeProvider> {
  private MemberInjector<PushNotificationCoroutineScopeProvider> memberInjector = new PushNotificationCoroutineScopeProvider__MemberInjector();

  @Override
  public Scope getTargetScope(Scope scope) {
    // Resolving in the root scope means the provider never picks up screen-level bindings and
    // outlives any child scope that first requested it.
    return scope.getRootScope();
  }

  @Override
  public PushNotificationCoroutineScopeProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    PushNotificationCoroutineScopeProvider pushNotificationCoroutineScopeProvider = new PushNotificationCoroutineScopeProvider();
    memberInjector.inject(pushNotificationCoroutineScopeProvider, targetScope);
    return pushNotificationCoroutineScopeProvider;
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
