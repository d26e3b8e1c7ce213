/*
 * Toothpick factory that constructs ViewAddressFragment with its no-argument constructor and
 * injects its fields. getTargetScope returns the given scope, so injection uses the caller's
 * scope. Every annotation query returns false, so the fragment is declared neither scoped,
 * singleton nor releasable.
 */
package au.com.zenroto.android.feature.deliveryaddress.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ViewAddressFragment__Factory implements Factory<ViewAddressFragment> {
  /**
   * One member injector is held per factory and reused across every fragment it builds.
   */
  private MemberInjector<ViewAddressFragment> memberInjector = new ViewAddressFragment__MemberInjector();

  @Override
  public ViewAddressFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ViewAddressFragment viewAddressFragment = new ViewAddressFragment();
    memberInjector.inject(viewAddressFragment, targetScope);
    return viewAddressFragment;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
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
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
