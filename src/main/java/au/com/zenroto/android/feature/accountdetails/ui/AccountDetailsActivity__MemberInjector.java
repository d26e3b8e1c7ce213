/*
 * Fills the injected fields of an AccountDetailsActivity: the BaseActivity fields go first through
 * the base injector, then the web browser launcher and the session manager are looked up.
 */
package au.com.zenroto.android.feature.accountdetails.ui;

import au.com.zenroto.android.feature.authentication.data.ISessionManager;
import au.com.zenroto.android.feature.base.ui.activity.BaseActivity;
import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__MemberInjector;
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserLauncher;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AccountDetailsActivity__MemberInjector implements MemberInjector<AccountDetailsActivity> {
  private MemberInjector<BaseActivity> superMemberInjector = new BaseActivity__MemberInjector();

  @Override
  public void inject(AccountDetailsActivity target, Scope scope) {
    // Base fields are injected first and from the same scope, so both levels of the class resolve
    // their dependencies from one place.
    superMemberInjector.inject(target, scope);
    target.webBrowserLauncher = scope.getInstance(WebBrowserLauncher.class);
    target.sessionManager = scope.getInstance(ISessionManager.class);
  }
}
