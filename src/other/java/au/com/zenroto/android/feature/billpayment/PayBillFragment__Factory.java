/*
 * Builds PayBillFragment instances for Toothpick. createInstance makes a new fragment on every
 * call and injects it from the scope it was given, because getTargetScope returns that scope
 * unchanged. Every annotation flag reports false, so the factory declares no scope, singleton or
 * releasable behaviour.
 */
package au.com.zenroto.android.feature.billpayment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PayBillFragment__Factory implements Factory<PayBillFragment> {
  private MemberInjector<PayBillFragment> memberInjector =
      new PayBillFragment__MemberInjector();

  @Override public PayBillFragment createInstance(Scope scope) {
    // The target scope is the caller's scope, so dependencies resolve from wherever getInstance
    // was requested.
    Scope toothpickParentScope = getTargetScope(scope);
    PayBillFragment target = new PayBillFragment();
    memberInjector.inject(target, toothpickParentScope);
    return target;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All five flags are false, which leaves creation unscoped from this factory's side.
   */
  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }
}
