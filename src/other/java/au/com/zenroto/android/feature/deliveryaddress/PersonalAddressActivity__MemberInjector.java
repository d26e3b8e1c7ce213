/*
 * Injects PersonalAddressActivity: BaseActivity's injector sets the inherited fields first, then
 * AddressBookManager and the InputMethodManager are each taken from the same Toothpick scope by
 * type.
 */
package au.com.zenroto.android.feature.deliveryaddress;

import android.view.inputmethod.InputMethodManager;

import au.com.zenroto.android.feature.base.activity.BaseActivity;
import au.com.zenroto.android.feature.base.activity.BaseActivity__MemberInjector;
import au.com.zenroto.android.feature.deliveryaddress.service.AddressBookManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PersonalAddressActivity__MemberInjector implements MemberInjector<PersonalAddressActivity> {

  private MemberInjector<BaseActivity> superMemberInjector = new BaseActivity__MemberInjector();

  @Override public void inject(PersonalAddressActivity target, Scope scope) {
    superMemberInjector.inject(target, scope);
    target.addressBookManager = scope.getInstance(AddressBookManager.class);
    // Obtained from the scope by its class, so the scope's binding for InputMethodManager decides
    // which instance the activity holds.
    target.imm = scope.getInstance(InputMethodManager.class);
  }
}
