/*
 * Injects VelveRixActivity by first running BaseActivity's injector on it and then setting its own
 * webBrowserLauncher from the same scope.
 */
package au.com.zenroto.android.feature.atl.ui;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity;
import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__MemberInjector;
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserLauncher;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class VelveRixActivity__MemberInjector implements MemberInjector<VelveRixActivity> {
  private MemberInjector<BaseActivity> superMemberInjector = new BaseActivity__MemberInjector();

  @Override
  public void inject(VelveRixActivity target, Scope scope) {
    // Running the superclass injector first fills the inherited fields before this class's field,
    // in the same order as construction.
    superMemberInjector.inject(target, scope);
    target.webBrowserLauncher = scope.getInstance(WebBrowserLauncher.class);
  }
}
