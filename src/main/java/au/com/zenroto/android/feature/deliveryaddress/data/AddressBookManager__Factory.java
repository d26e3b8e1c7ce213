/*
 * Builds the single shared AddressBookManager for Toothpick. getTargetScope moves creation to the
 * root scope, and the scope and singleton flags return true, so Toothpick keeps one instance
 * there. createInstance constructs the object with no arguments, then lets
 * AddressBookManager__MemberInjector fill its fields from the root scope.
 */
package au.com.zenroto.android.feature.deliveryaddress.data;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AddressBookManager__Factory implements Factory<AddressBookManager> {
  private MemberInjector<AddressBookManager> memberInjector = new AddressBookManager__MemberInjector();

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override
  public AddressBookManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AddressBookManager addressBookManager = new AddressBookManager();
    // The fields are still null while the constructor runs, so any work that needs them has to
    // happen after this call.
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
    return true;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
