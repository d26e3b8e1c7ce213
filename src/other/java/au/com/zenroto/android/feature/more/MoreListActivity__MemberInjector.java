/*
 * Injects a MoreListActivity by running NavigationActivity's member injector on it, then setting
 * webBrowserLauncher from the same scope.
 */
package au.com.zenroto.android.feature.more;

import au.com.zenroto.android.feature.base.activity.navigation.NavigationActivity;
import au.com.zenroto.android.feature.base.activity.navigation.NavigationActivity__MemberInjector;
import au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserLauncher;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class MoreListActivity__MemberInjector implements MemberInjector<MoreListActivity> {
  private MemberInjector<NavigationActivity> superMemberInjector = new NavigationActivity__MemberInjector();

  @Override
  public void inject(MoreListActivity target, Scope scope) {
    // Inherited fields are filled first; without this call the NavigationActivity part of the
    // object would be left with no dependencies.
    superMemberInjector.inject(target, scope);
    target.webBrowserLauncher = scope.getInstance(WebBrowserLauncher.class);
  }
}
