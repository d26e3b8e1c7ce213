/*
 * Toothpick factory for PaymentDetailsFragment. The fragment is built with its no-argument
 * constructor, then PaymentDetailsFragment__MemberInjector injects its fields. No singleton, scope
 * or releasable flag is set, so nothing is cached and each call creates a new fragment.
 */
package au.com.zenroto.android.feature.paybill.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Factory class used to construct instances of 'au.com.zenroto.android.feature.paybill.ui.PaymentDetailsFragment'.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentDetailsFragment__Factory implements Factory<PaymentDetailsFragment> {
  private MemberInjector<PaymentDetailsFragment> memberInjector = new PaymentDetailsFragment__MemberInjector();

  @Override
  public PaymentDetailsFragment createInstance(Scope scope) {
    PaymentDetailsFragment paymentDetailsFragment = new PaymentDetailsFragment();
    Scope targetScope = getTargetScope(scope);
    memberInjector.inject(paymentDetailsFragment, targetScope);
    return paymentDetailsFragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the given scope unchanged means the fragment's dependencies are resolved where it
    // is requested, not in the root scope.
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
