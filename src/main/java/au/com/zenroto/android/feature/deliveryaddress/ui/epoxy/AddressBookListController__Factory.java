/*
 * Creates an AddressBookListController for Toothpick by calling its no-argument constructor. It
 * then lets AddressBookListController__MemberInjector set the controller's six dependency fields
 * from the requesting scope.
 */
package au.com.zenroto.android.feature.deliveryaddress.ui.epoxy;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AddressBookListController__Factory implements Factory<AddressBookListController> {
  private MemberInjector<AddressBookListController> memberInjector = new AddressBookListController__MemberInjector();

  @Override public AddressBookListController createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AddressBookListController addressBookListController = new AddressBookListController();
    memberInjector.inject(addressBookListController, targetScope);
    return addressBookListController;
  }

  /**
   * Returns the caller's scope unchanged, so every dependency is looked up in the scope that asked
   * for the controller rather than in another scope.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
