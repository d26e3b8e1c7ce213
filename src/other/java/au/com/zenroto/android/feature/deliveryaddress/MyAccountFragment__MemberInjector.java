/*
 * Injects MyAccountFragment's dependencies from a Toothpick scope. The BaseFragment injector runs
 * first so inherited fields are set before the fragment's own, then each of seven fields is filled
 * by looking its type up in the same scope.
 */
package au.com.zenroto.android.feature.deliveryaddress;

import au.com.zenroto.android.feature.accountdetails.service.MyPostBusinessManager;
import au.com.zenroto.android.feature.authentication.service.ISessionManager;
import au.com.zenroto.android.feature.base.activity.BaseFragment;
import au.com.zenroto.android.feature.base.activity.BaseFragment__MemberInjector;
import au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserLauncher;
import au.com.zenroto.android.feature.collectionpoint.helper.MDRegChecker;
import au.com.zenroto.android.feature.deliveryaddress.service.AddressBookManager;
import au.com.zenroto.android.feature.locations.service.LocationSearchManager;
import au.com.zenroto.android.feature.pobox.service.POBoxManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class MyAccountFragment__MemberInjector implements MemberInjector<MyAccountFragment> {

  /**
   * Held so the superclass's injections are reused rather than repeated here; it is created once
   * per injector instance.
   */
  private MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();

  @Override public void inject(MyAccountFragment target, Scope scope) {
    superMemberInjector.inject(target, scope);
    // Each lookup uses the class object as the key, so the scope's binding for that exact type
    // decides which instance the fragment receives.
    target.addressBookManager = scope.getInstance(AddressBookManager.class);
    target.locationSearchManager = scope.getInstance(LocationSearchManager.class);
    target.poBoxManager = scope.getInstance(POBoxManager.class);
    target.myPostBusinessManager = scope.getInstance(MyPostBusinessManager.class);
    target.sessionManager = scope.getInstance(ISessionManager.class);
    target.mdRegChecker = scope.getInstance(MDRegChecker.class);
    target.webBrowserLauncher = scope.getInstance(WebBrowserLauncher.class);
  }
}
