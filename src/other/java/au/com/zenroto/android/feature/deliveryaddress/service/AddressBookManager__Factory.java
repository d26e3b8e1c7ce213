/*
 * Supplies AddressBookManager to Toothpick as a root-scoped singleton: getTargetScope redirects
 * any requesting scope to its root, createInstance builds the object there and injects its fields,
 * and the scope and singleton flags both report true.
 */
package au.com.zenroto.android.feature.deliveryaddress.service;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AddressBookManager__Factory implements Factory<AddressBookManager> {
  private MemberInjector<AddressBookManager> memberInjector = new au.com.zenroto.android.feature.deliveryaddress.service.AddressBookManager__MemberInjector();

  @Override
  public Scope getTargetScope(Scope scope) {
    // Using the root means dependencies resolve from the app-wide scope even when a child scope
    // asks, so a binding made only in a child scope is not seen.
    return scope.getRootScope();
  }

  @Override
  public AddressBookManager createInstance(Scope scope) {
    final Scope targetScope = getTargetScope(scope);
    AddressBookManager addressBookManager;
    addressBookManager = new AddressBookManager();
    memberInjector.inject(addressBookManager, targetScope);
    return addressBookManager;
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
  public boolean hasSingletonAnnotation() {
    // Together with hasScopeAnnotation, this tells Toothpick to keep one instance in the target
    // scope.
    return true;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
