/*
 * Injects a RedirectFragment in two stages: the BaseFragment injector fills the inherited fields,
 * then the track manager and both address-book managers are taken from the same scope.
 */
package au.com.zenroto.android.feature.redirect.ui;

import au.com.zenroto.android.feature.base.ui.activity.BaseFragment;
import au.com.zenroto.android.feature.base.ui.activity.BaseFragment__MemberInjector;
import au.com.zenroto.android.feature.deliveryaddress.data.AddressBookCacheManager;
import au.com.zenroto.android.feature.deliveryaddress.data.AddressBookManager;
import au.com.zenroto.android.feature.track.data.ITrackManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class RedirectFragment__MemberInjector implements MemberInjector<RedirectFragment> {
  private MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();

  @Override
  public void inject(RedirectFragment target, Scope scope) {
    // Running the superclass injector first means the base fields are already set when the
    // subclass fields are assigned, and both stages use one scope.
    this.superMemberInjector.inject(target, scope);
    target.trackManager = scope.getInstance(ITrackManager.class);
    target.addressBookCacheManager = scope.getInstance(AddressBookCacheManager.class);
    target.addressBookManager = scope.getInstance(AddressBookManager.class);
  }
}
