/*
 * Fills the injected fields of an AddAddressFragment from a Toothpick scope. It first runs the
 * BaseFragment injector for the inherited fields, then sets the input method manager and the
 * address book manager from the same scope.
 */
package au.com.zenroto.android.feature.homeaddress.ui;

import au.com.zenroto.android.feature.base.ui.activity.BaseFragment;
import au.com.zenroto.android.feature.base.ui.activity.BaseFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * This class is responsible for injecting members marked with @Inject annotation.
 */
public final class AddAddressFragment__MemberInjector implements MemberInjector<AddAddressFragment> {
  private MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();

  @Override
  public void inject(AddAddressFragment target, Scope scope) {
    // Parent fields are set first, so the fragment's own fields come after the inherited ones.
    this.superMemberInjector.inject(target, scope);
    target.imm = scope.getInstance(android.view.inputmethod.InputMethodManager.class);
    target.addressBookManager = scope.getInstance(au.com.zenroto.android.feature.deliveryaddress.data.AddressBookManager.class);
  }
}
