/*
 * Fills MyAccountFragment's injected fields from a Toothpick scope. BaseFragment's injector runs
 * first, so inherited fields are set before this class's fields are looked up by type: five
 * managers and a web browser launcher.
 */
package au.com.zenroto.android.feature.deliveryaddress.ui;

import au.com.zenroto.android.feature.authentication.data.ISessionManager;
import au.com.zenroto.android.feature.base.ui.activity.BaseFragment;
import au.com.zenroto.android.feature.base.ui.activity.BaseFragment__MemberInjector;
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserLauncher;
import au.com.zenroto.android.feature.deliveryaddress.data.AddressBookManager;
import au.com.zenroto.android.feature.locations.data.LocationSearchManager;
import au.com.zenroto.android.feature.mypostbusiness.data.MyPostBusinessManager;
import au.com.zenroto.android.feature.pobox.data.POBoxManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class MyAccountFragment__MemberInjector implements MemberInjector<MyAccountFragment> {
  private MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();

  @Override
  public void inject(MyAccountFragment target, Scope scope) {
    // Runs the superclass injector first so that BaseFragment's fields are set before any of this
    // class's lookups run.
    this.superMemberInjector.inject(target, scope);
    // Lookups run in this fixed order. If one getInstance throws, inject stops there and every
    // field after it stays unset.
    target.addressBookManager = scope.getInstance(AddressBookManager.class);
    target.locationSearchManager = scope.getInstance(LocationSearchManager.class);
    target.poBoxManager = scope.getInstance(POBoxManager.class);
    target.myPostBusinessManager = scope.getInstance(MyPostBusinessManager.class);
    target.sessionManager = scope.getInstance(ISessionManager.class);
    target.webBrowserLauncher = scope.getInstance(WebBrowserLauncher.class);
  }
}
