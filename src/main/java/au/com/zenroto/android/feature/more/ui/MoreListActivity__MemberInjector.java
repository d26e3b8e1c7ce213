/*
 * Injects a MoreListActivity in two steps: the NavigationActivity injector first fills the
 * inherited fields, then this class sets webBrowserLauncher from the same scope.
 */
package au.com.zenroto.android.feature.more.ui;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Members injector for {@link au.com.zenroto.android.feature.more.ui.MoreListActivity}
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MoreListActivity__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.more.ui.MoreListActivity> {
  private MemberInjector<au.com.zenroto.android.feature.base.ui.activity.navigation.NavigationActivity> superMemberInjector = new au.com.zenroto.android.feature.base.ui.activity.navigation.NavigationActivity__MemberInjector();

  @Override
  public void inject(au.com.zenroto.android.feature.more.ui.MoreListActivity target, Scope scope) {
    // Running the superclass injector first puts the inherited dependencies in place before the
    // subclass field. Skipping it would leave every inherited field unset.
    superMemberInjector.inject(target, scope);
    target.webBrowserLauncher = scope.getInstance(au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserLauncher.class);
  }

}
