/*
 * Toothpick factory for PayBillAPI. createInstance resolves the root scope, builds the object with
 * its no-arg constructor, and then runs the BaseAPI member injector so the inherited fields are
 * filled from that same scope.
 */
package au.com.zenroto.android.feature.billpayment.service;

import au.com.zenroto.android.feature.base.net.service.BaseAPI;
import au.com.zenroto.android.feature.base.net.service.BaseAPI__MemberInjector;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PayBillAPI__Factory implements Factory<PayBillAPI> {

  private MemberInjector<BaseAPI> memberInjector = new BaseAPI__MemberInjector();

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override
  public PayBillAPI createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    PayBillAPI payBillAPI = new PayBillAPI();
    // The injector is typed for BaseAPI, so only members declared there are injected here.
    memberInjector.inject(payBillAPI, targetScope);
    return payBillAPI;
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
    // Together with hasSingletonAnnotation, this reports the type as scoped and a singleton, which
    // Toothpick uses to keep one instance per target scope.
    return true;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
  }
}
