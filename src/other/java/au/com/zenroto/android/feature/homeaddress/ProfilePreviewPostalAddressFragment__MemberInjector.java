/*
 * Fills the injected fields of ProfilePreviewPostalAddressFragment from a Toothpick scope, first
 * BaseFragment's fields through that class's injector, then addressBookManager.
 */
package au.com.zenroto.android.feature.homeaddress;

import au.com.zenroto.android.feature.base.activity.BaseFragment;
import au.com.zenroto.android.feature.base.activity.BaseFragment__MemberInjector;
import au.com.zenroto.android.feature.deliveryaddress.service.AddressBookManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProfilePreviewPostalAddressFragment__MemberInjector implements MemberInjector<ProfilePreviewPostalAddressFragment> {
  private MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();

  @Override
  public void inject(ProfilePreviewPostalAddressFragment target, Scope scope) {
    // The base fields come first, so the subclass field is set on a fully injected base.
    this.superMemberInjector.inject(target, scope);
    // Resolves AddressBookManager from the same scope that supplied the base fields.
    target.addressBookManager = scope.getInstance(AddressBookManager.class);
  }
}
