/*
 * Constructs SmartMessageDelegate objects and returns them after
 * SmartMessageDelegate__MemberInjector has filled their context, delivery-preferences manager and
 * navigation helper.
 */
package au.com.zenroto.android.feature.smartmessage.service;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("all")
public final class SmartMessageDelegate__Factory implements Factory<au.com.zenroto.android.feature.smartmessage.service.SmartMessageDelegate> {
  /**
   * A stateless injector, reused across all instances this factory builds.
   */
  private MemberInjector<au.com.zenroto.android.feature.smartmessage.service.SmartMessageDelegate> memberInjector = new au.com.zenroto.android.feature.smartmessage.service.SmartMessageDelegate__MemberInjector();

  @Override
  public au.com.zenroto.android.feature.smartmessage.service.SmartMessageDelegate createInstance(Scope scope) {
    // Injection runs in the caller's scope, since getTargetScope passes it through unchanged.
    Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.smartmessage.service.SmartMessageDelegate smartMessageDelegate = new au.com.zenroto.android.feature.smartmessage.service.SmartMessageDelegate();
    // Fields are set after construction, so the constructor cannot read them.
    memberInjector.inject(smartMessageDelegate, targetScope);
    return smartMessageDelegate;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All five flags report false: the class declares no scope, singleton or releasable annotation.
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
