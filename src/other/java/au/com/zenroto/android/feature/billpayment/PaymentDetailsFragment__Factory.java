/*
 * Builds PaymentDetailsFragment instances for Toothpick. createInstance constructs a new fragment
 * on each call and runs its member injector against the scope returned by getTargetScope, which is
 * the one passed in. Every annotation flag returns false, so this factory declares no scope,
 * singleton or releasable behaviour.
 */
package au.com.zenroto.android.feature.billpayment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PaymentDetailsFragment__Factory implements Factory<PaymentDetailsFragment> {
  private MemberInjector<PaymentDetailsFragment> memberInjector =
      new PaymentDetailsFragment__MemberInjector();

  @Override public PaymentDetailsFragment createInstance(Scope scope) {
    // Because getTargetScope is the identity, injection uses exactly the scope the caller
    // supplied.
    Scope toothpickParentScope = getTargetScope(scope);
    PaymentDetailsFragment target = new PaymentDetailsFragment();
    memberInjector.inject(target, toothpickParentScope);
    return target;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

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
