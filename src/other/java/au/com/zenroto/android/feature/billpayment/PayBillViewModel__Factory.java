/*
 * Builds PayBillViewModel instances for Toothpick. Each createInstance call constructs a new view
 * model and injects it from the caller's scope, because getTargetScope returns its argument. All
 * five annotation flags return false, so this factory declares no scoping, singleton or releasable
 * handling.
 */
package au.com.zenroto.android.feature.billpayment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PayBillViewModel__Factory implements Factory<PayBillViewModel> {
  private MemberInjector<PayBillViewModel> memberInjector =
      new PayBillViewModel__MemberInjector();

  /**
   * A new object is created on every call. No instance is cached here.
   */
  @Override public PayBillViewModel createInstance(Scope scope) {
    Scope toothpickParentScope = getTargetScope(scope);
    PayBillViewModel target = new PayBillViewModel();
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
