/*
 * Toothpick factory that creates ViewAddressFragment with its no-argument constructor and injects
 * it through ViewAddressFragment__MemberInjector in the scope passed in.
 */
package au.com.zenroto.android.feature.deliveryaddress;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ViewAddressFragment__Factory implements Factory<ViewAddressFragment> {

  private MemberInjector<ViewAddressFragment> memberInjector = new ViewAddressFragment__MemberInjector();

  @Override public ViewAddressFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ViewAddressFragment viewAddressFragment = new ViewAddressFragment();
    memberInjector.inject(viewAddressFragment, targetScope);
    return viewAddressFragment;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Each flag is false, so the factory declares no scope, singleton or releasable annotation, and
   * every createInstance call returns a new fragment.
   */
  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

}
