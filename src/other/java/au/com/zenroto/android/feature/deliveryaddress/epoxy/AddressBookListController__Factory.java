/*
 * Creates AddressBookListController instances for Toothpick by constructing the object and then
 * running its member injector on it. The scope passed in is used unchanged for injection, and each
 * createInstance call returns a new controller.
 */
package au.com.zenroto.android.feature.deliveryaddress.epoxy;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AddressBookListController__Factory implements Factory<AddressBookListController> {
  private MemberInjector<AddressBookListController> memberInjector = new AddressBookListController__MemberInjector();

  @Override
  public AddressBookListController createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AddressBookListController addressBookListController = new AddressBookListController();
    memberInjector.inject(addressBookListController, targetScope);
    return addressBookListController;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  /**
   * Returning the caller's scope means the controller's dependencies resolve from wherever it is
   * requested, not from a fixed parent scope.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
