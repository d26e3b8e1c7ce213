/*
 * Builds OnAppUpgradedReceiver instances for the Toothpick container: createInstance calls the
 * no-argument constructor, then hands the new object to the paired member injector, which fills
 * its fields from the scope. getTargetScope returns the caller's scope unchanged, so dependencies
 * come from whatever scope requested the receiver. Every annotation flag returns false, so the
 * container treats the receiver as unscoped and builds a fresh one on each request.
 */
package au.com.zenroto.android.feature.app.data.broadcastreceiver;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class OnAppUpgradedReceiver__Factory implements Factory<au.com.zenroto.android.feature.app.data.broadcastreceiver.OnAppUpgradedReceiver> {
  private MemberInjector<au.com.zenroto.android.feature.app.data.broadcastreceiver.OnAppUpgradedReceiver> memberInjector = new au.com.zenroto.android.feature.app.data.broadcastreceiver.OnAppUpgradedReceiver__MemberInjector();

  public au.com.zenroto.android.feature.app.data.broadcastreceiver.OnAppUpgradedReceiver createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.app.data.broadcastreceiver.OnAppUpgradedReceiver instance = new au.com.zenroto.android.feature.app.data.broadcastreceiver.OnAppUpgradedReceiver();
    memberInjector.inject(instance, targetScope);
    return instance;
  }

  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  public boolean hasSingletonAnnotation() {
    return false;
  }

  public boolean hasScopeAnnotation() {
    return false;
  }

  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  public boolean hasReleasableAnnotation() {
    return false;
  }

  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

}
