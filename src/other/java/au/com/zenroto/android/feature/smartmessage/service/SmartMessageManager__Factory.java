/*
 * Supplies SmartMessageManager instances to Toothpick. It calls the no-argument constructor, then
 * injects the credential store, the API and the application context from the scope.
 */
package au.com.zenroto.android.feature.smartmessage.service;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("all")
public final class SmartMessageManager__Factory implements Factory<au.com.zenroto.android.feature.smartmessage.service.SmartMessageManager> {
  /**
   * Shared by every call; the injector has no fields of its own.
   */
  private MemberInjector<au.com.zenroto.android.feature.smartmessage.service.SmartMessageManager> memberInjector = new au.com.zenroto.android.feature.smartmessage.service.SmartMessageManager__MemberInjector();

  @Override
  public au.com.zenroto.android.feature.smartmessage.service.SmartMessageManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Each call returns a new, fully injected object, and nothing is cached here.
    au.com.zenroto.android.feature.smartmessage.service.SmartMessageManager smartMessageManager = new au.com.zenroto.android.feature.smartmessage.service.SmartMessageManager();
    memberInjector.inject(smartMessageManager, targetScope);
    return smartMessageManager;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Every flag returns false, so no scope or singleton marking affects how Toothpick stores the
   * result.
   */
  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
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
}
