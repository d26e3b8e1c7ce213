/*
 * Builds APFirebaseMessagingService objects for Toothpick: createInstance calls the no-argument
 * constructor and then fills the object's fields through the member injector. Every flag method
 * returns false and getTargetScope returns the caller's scope, so each call yields a new object
 * that no scope keeps.
 */
package au.com.zenroto.android.feature.push.service;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class APFirebaseMessagingService__Factory implements Factory<APFirebaseMessagingService> {
  private MemberInjector<APFirebaseMessagingService> memberInjector =
      new APFirebaseMessagingService__MemberInjector();

  @Override
  public APFirebaseMessagingService createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    APFirebaseMessagingService apFirebaseMessagingService = new APFirebaseMessagingService();
    // Injection runs only after the constructor returns, so the constructor itself never sees the
    // injected managers.
    memberInjector.inject(apFirebaseMessagingService, targetScope);
    return apFirebaseMessagingService;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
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
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
