/*
 * Injects an InformationActivity: BaseActivity__MemberInjector fills the inherited fields first,
 * then webBrowserLauncher is taken from the same scope.
 */
package au.com.zenroto.android.feature.info.ui;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity;
import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__MemberInjector;
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserLauncher;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class InformationActivity__MemberInjector implements MemberInjector<InformationActivity> {
  private MemberInjector<BaseActivity> superMemberInjector = new BaseActivity__MemberInjector();

  @Override public void inject(InformationActivity target, Scope scope) {
    // The base fields are set first, so the whole BaseActivity part is injected before this
    // subclass's own field.
    superMemberInjector.inject(target, scope);
    target.webBrowserLauncher = scope.getInstance(WebBrowserLauncher.class);
  }
}
