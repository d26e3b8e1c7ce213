/*
 * Injects a RedirectFragment in two stages. BaseFragment's fields are filled first through a
 * BaseFragment__MemberInjector, then the fragment's three service fields, each looked up by type
 * in the same scope.
 */
package au.com.zenroto.android.feature.redirect;

import au.com.zenroto.android.feature.base.activity.BaseFragment;
import au.com.zenroto.android.feature.base.activity.BaseFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Facilitates field injection into a specific class. This is used
 * internally.
 */
public final class RedirectFragment__MemberInjector
    implements MemberInjector<au.com.zenroto.android.feature.redirect.RedirectFragment> {

  private MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();

  @Override
  public void inject(au.com.zenroto.android.feature.redirect.RedirectFragment target, Scope scope) {
    // The superclass injection runs first, so if it throws, none of RedirectFragment's own fields
    // are set.
    this.superMemberInjector.inject(target, scope);
    target.trackManager = scope.getInstance(au.com.zenroto.android.feature.track.service.ITrackManager.class);
    target.addressBookCacheManager = scope.getInstance(au.com.zenroto.android.feature.deliveryaddress.service.AddressBookCacheManager.class);
    target.addressBookManager = scope.getInstance(au.com.zenroto.android.feature.deliveryaddress.service.AddressBookManager.class);
  }
}
