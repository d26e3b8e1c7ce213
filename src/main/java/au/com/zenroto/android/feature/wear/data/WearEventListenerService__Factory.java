/*
 * Toothpick factory that creates WearEventListenerService with its no-argument constructor and
 * fills its fields with the paired member injector in the caller's scope. All annotation flags are
 * false and getTargetScope returns its argument, so each call yields a new service that takes its
 * dependencies from whichever scope was passed.
 */
package au.com.zenroto.android.feature.wear.data;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class WearEventListenerService__Factory implements Factory<WearEventListenerService> {
  private MemberInjector<WearEventListenerService> memberInjector = new WearEventListenerService__MemberInjector();

  @Override
  @SuppressWarnings("unchecked")
  public WearEventListenerService createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    WearEventListenerService wearEventListenerService = new WearEventListenerService();
    // The instance is returned only after all of its injected fields are set.
    memberInjector.inject(wearEventListenerService, targetScope);
    return wearEventListenerService;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
  public boolean hasScopeAnnotation() {
    return false;
  }
}
