/*
 * Toothpick factory that constructs an OnAppUpgradedReceiver and then fills its fields from the
 * scope through OnAppUpgradedReceiver__MemberInjector. Every annotation flag is false and
 * getTargetScope returns the scope it is given, so createInstance builds a new receiver on each
 * call, resolved against the caller's scope.
 */
package au.com.zenroto.android.feature.base.broadcastreceiver;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class OnAppUpgradedReceiver__Factory
    implements Factory<OnAppUpgradedReceiver>
{
  private MemberInjector<OnAppUpgradedReceiver> memberInjector = new OnAppUpgradedReceiver__MemberInjector();

  @Override
  public OnAppUpgradedReceiver createInstance(Scope scope) {
    scope = getTargetScope(scope);
    OnAppUpgradedReceiver target = new OnAppUpgradedReceiver();
    // Injection follows construction, so the injected fields are still unset while the constructor
    // runs.
    memberInjector.inject(target, scope);
    return target;
  }
  @Override public boolean hasScopeAnnotation() { return false; }
  @Override public boolean hasSingletonAnnotation() { return false; }
  @Override public boolean hasProvidesSingletonAnnotation() { return false; }
  @Override public boolean hasProvidesReleasableAnnotation() { return false; }
  @Override public boolean hasReleasableAnnotation() { return false; }
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
