/*
 * Injects an AccountDetailsActivity in two steps: the BaseActivity injector first sets the fields
 * declared on the base class, then the web browser launcher and the session manager are looked up
 * in the same scope.
 */
package au.com.zenroto.android.feature.accountdetails;

import au.com.zenroto.android.feature.authentication.service.ISessionManager;
import au.com.zenroto.android.feature.base.activity.BaseActivity;
import au.com.zenroto.android.feature.base.activity.BaseActivity__MemberInjector;
import au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserLauncher;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AccountDetailsActivity__MemberInjector implements MemberInjector<AccountDetailsActivity> {
  private MemberInjector<BaseActivity> superMemberInjector = new BaseActivity__MemberInjector();

  @Override
  public void inject(AccountDetailsActivity target, Scope scope) {
    // The base class fields are set first, so the superclass part is complete before the subclass
    // fields are assigned.
    this.superMemberInjector.inject(target, scope);
    target.webBrowserLauncher = scope.getInstance(WebBrowserLauncher.class);
    target.sessionManager = scope.getInstance(ISessionManager.class);
  }
}
