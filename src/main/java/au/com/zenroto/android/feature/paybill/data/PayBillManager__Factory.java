/*
 * Toothpick factory for PayBillManager. It builds the manager with its no-argument constructor,
 * then fills the fields through PayBillManager__MemberInjector. The singleton and scope flags are
 * true and the target scope is the root scope, so one shared manager serves every child scope.
 */
package au.com.zenroto.android.feature.paybill.data;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Factory class used to construct instances of 'au.com.zenroto.android.feature.paybill.data.PayBillManager'.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PayBillManager__Factory implements Factory<PayBillManager> {
  private MemberInjector<PayBillManager> memberInjector = new PayBillManager__MemberInjector();

  @Override
  public PayBillManager createInstance(Scope scope) {
    PayBillManager payBillManager = new PayBillManager();
    Scope targetScope = getTargetScope(scope);
    // Fields are injected from the root scope, not from the caller's scope. A dependency bound
    // only in a child scope is not visible here.
    memberInjector.inject(payBillManager, targetScope);
    return payBillManager;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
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
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
