/*
 * Builds AddressSearchAdapter objects for Toothpick. createInstance makes the adapter with its
 * no-argument constructor, then hands it to AddressSearchAdapter__MemberInjector, which fills its
 * fields from the scope. Every annotation flag returns false and getTargetScope returns its
 * argument unchanged, so dependencies resolve in the caller's own scope.
 */
package au.com.zenroto.android.feature.homeaddress.adapter;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AddressSearchAdapter__Factory implements Factory<AddressSearchAdapter> {

  /**
   * The injector keeps no state, so this one instance is reused for every adapter this factory
   * creates.
   */
  private MemberInjector<AddressSearchAdapter> memberInjector =
      new AddressSearchAdapter__MemberInjector();

  
  @Override  @SuppressWarnings("unchecked")
  public AddressSearchAdapter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AddressSearchAdapter addressSearchAdapter = new AddressSearchAdapter();
    memberInjector.inject(addressSearchAdapter, targetScope);
    return addressSearchAdapter;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
