/*
 * Toothpick factory for PayBillFragment. It builds the fragment with its no-argument constructor,
 * then fills its fields through PayBillFragment__MemberInjector. All annotation flags are false,
 * so the fragment is neither a singleton nor bound to a scope.
 */
package au.com.zenroto.android.feature.paybill.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Factory class used to construct instances of 'au.com.zenroto.android.feature.paybill.ui.PayBillFragment'.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PayBillFragment__Factory implements Factory<PayBillFragment> {
  private MemberInjector<PayBillFragment> memberInjector = new PayBillFragment__MemberInjector();

  @Override
  public PayBillFragment createInstance(Scope scope) {
    PayBillFragment payBillFragment = new PayBillFragment();
    Scope targetScope = getTargetScope(scope);
    memberInjector.inject(payBillFragment, targetScope);
    return payBillFragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Injection uses the caller's scope unchanged, so bindings from that scope and its parent
    // scopes are visible.
    return scope;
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

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
