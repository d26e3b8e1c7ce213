/*
 * Toothpick factory for PayBillAPI. It constructs the object with no arguments, then injects its
 * fields in the root scope, and the flags mark it as a scoped singleton. The injector used is
 * BaseAPI's, so only the fields that injector sets get filled.
 */
package au.com.zenroto.android.feature.paybill.data.service;

import au.com.zenroto.android.feature.base.net.service.BaseAPI;
import au.com.zenroto.android.feature.base.net.service.BaseAPI__MemberInjector;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Factory class used to construct instances of 'au.com.zenroto.android.feature.paybill.data.service.PayBillAPI'.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PayBillAPI__Factory implements Factory<PayBillAPI> {
  // The injector is typed on BaseAPI. It accepts a PayBillAPI as its target because PayBillAPI
  // must be a BaseAPI subtype for inject to compile.
  private MemberInjector<BaseAPI> memberInjector = new BaseAPI__MemberInjector();

  @Override
  public PayBillAPI createInstance(Scope scope) {
    PayBillAPI payBillAPI = new PayBillAPI();
    Scope targetScope = getTargetScope(scope);
    memberInjector.inject(payBillAPI, targetScope);
    return payBillAPI;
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
