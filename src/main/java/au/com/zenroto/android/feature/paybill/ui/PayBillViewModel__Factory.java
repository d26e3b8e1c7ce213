/*
 * Toothpick factory for PayBillViewModel. It creates the view model with the no-argument
 * constructor and injects its fields through PayBillViewModel__MemberInjector in the caller's
 * scope. Every annotation flag is false, so each request yields a new view model rather than a
 * cached one.
 */
package au.com.zenroto.android.feature.paybill.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Factory class used to construct instances of 'au.com.zenroto.android.feature.paybill.ui.PayBillViewModel'.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PayBillViewModel__Factory implements Factory<PayBillViewModel> {
  private MemberInjector<PayBillViewModel> memberInjector = new PayBillViewModel__MemberInjector();

  @Override
  public PayBillViewModel createInstance(Scope scope) {
    PayBillViewModel payBillViewModel = new PayBillViewModel();
    Scope targetScope = getTargetScope(scope);
    // Fields are injected before the instance is returned, so the caller never receives a view
    // model whose dependencies are unset.
    memberInjector.inject(payBillViewModel, targetScope);
    return payBillViewModel;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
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
