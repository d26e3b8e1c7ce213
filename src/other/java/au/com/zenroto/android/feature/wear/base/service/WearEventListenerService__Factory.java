/*
 * Builds WearEventListenerService objects. Each call makes a new instance with the no-arg
 * constructor and fills its fields through WearEventListenerService__MemberInjector. Every flag is
 * false and getTargetScope returns the scope passed in, so nothing is cached. Dependencies resolve
 * from the caller's own scope.
 */
package au.com.zenroto.android.feature.wear.base.service;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class WearEventListenerService__Factory implements Factory<WearEventListenerService> {
    private MemberInjector<WearEventListenerService> memberInjector = new WearEventListenerService__MemberInjector();

  @Override
  public WearEventListenerService createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    WearEventListenerService wearEventListenerService = new WearEventListenerService();
    memberInjector.inject(wearEventListenerService, targetScope);
    return wearEventListenerService;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
}
