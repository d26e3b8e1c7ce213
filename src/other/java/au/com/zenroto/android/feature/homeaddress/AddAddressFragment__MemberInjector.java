package au.com.zenroto.android.feature.homeaddress;

import android.view.inputmethod.InputMethodManager;

import au.com.zenroto.android.feature.base.activity.BaseFragment;
import au.com.zenroto.android.feature.base.activity.BaseFragment__MemberInjector;
import au.com.zenroto.android.feature.deliveryaddress.service.AddressBookManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AddAddressFragment__MemberInjector implements MemberInjector<AddAddressFragment> {
  private MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();

  @Override
  public void inject(AddAddressFragment target, Scope scope) {
    // Base fragment fields are filled first. The scope must then provide both an
    // InputMethodManager for imm and an AddressBookManager.
    this.superMemberInjector.inject(target, scope);
    target.imm = scope.getInstance(InputMethodManager.class);
    target.addressBookManager = scope.getInstance(AddressBookManager.class);
  }
}
