/*
 * Injects PersonalAddressActivity's fields from a Toothpick scope. BaseActivity's injector runs
 * first, then the address book manager and an InputMethodManager are fetched by type.
 */
package au.com.zenroto.android.feature.deliveryaddress.ui;

import android.view.inputmethod.InputMethodManager;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity;
import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__MemberInjector;
import au.com.zenroto.android.feature.deliveryaddress.data.AddressBookManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PersonalAddressActivity__MemberInjector implements MemberInjector<PersonalAddressActivity> {
  private MemberInjector<BaseActivity> superMemberInjector = new BaseActivity__MemberInjector();

  @Override
  public void inject(PersonalAddressActivity target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    target.addressBookManager = scope.getInstance(AddressBookManager.class);
    // The InputMethodManager comes from the scope like the manager above, not from a system
    // service call here.
    target.imm = scope.getInstance(InputMethodManager.class);
  }
}
