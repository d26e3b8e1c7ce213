/*
 * Toothpick factory for PayBillManager. createInstance resolves the root scope, builds the manager
 * with its no-arg constructor, and then fills its fields through PayBillManager__MemberInjector
 * from that same scope.
 */
package au.com.zenroto.android.feature.billpayment.service;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PayBillManager__Factory implements Factory<PayBillManager> {

  private MemberInjector<PayBillManager> memberInjector = new PayBillManager__MemberInjector();

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override
  public PayBillManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    PayBillManager payBillManager = new PayBillManager();
    // Injection must finish before the manager is returned, because its dependencies are fields,
    // not constructor arguments.
    memberInjector.inject(payBillManager, targetScope);
    return payBillManager;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // Marked as scoped and a singleton, so Toothpick keeps one manager in the target scope rather
    // than building one per request.
    return true;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
  }
}
