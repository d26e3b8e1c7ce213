/*
 * Injects a ProfilePreviewPostalAddressFragment: the BaseFragment injector sets the inherited
 * fields, then the AddressBookManager is read from the same scope.
 */
package au.com.zenroto.android.feature.homeaddress.ui;

import au.com.zenroto.android.feature.base.ui.activity.BaseFragment;
import au.com.zenroto.android.feature.base.ui.activity.BaseFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * This class is responsible for injecting members marked with @Inject annotation.
 */
public final class ProfilePreviewPostalAddressFragment__MemberInjector implements MemberInjector<ProfilePreviewPostalAddressFragment> {
  private MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();

  @Override
  public void inject(ProfilePreviewPostalAddressFragment target, Scope scope) {
    // Runs before the fragment's own assignment, so base-class dependencies are in place first; if
    // this call throws, addressBookManager is left unset.
    this.superMemberInjector.inject(target, scope);
    target.addressBookManager = scope.getInstance(au.com.zenroto.android.feature.deliveryaddress.data.AddressBookManager.class);
  }
}
