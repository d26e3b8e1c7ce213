/*
 * Injects an InformationActivity. It first runs BaseActivity__MemberInjector on it, then sets the
 * WebBrowserLauncher field from the same scope.
 */
package au.com.zenroto.android.feature.info;

import au.com.zenroto.android.feature.base.activity.BaseActivity;
import au.com.zenroto.android.feature.base.activity.BaseActivity__MemberInjector;
import au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserLauncher;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class InformationActivity__MemberInjector implements MemberInjector<InformationActivity> {

  private MemberInjector<BaseActivity> superMemberInjector =
      new BaseActivity__MemberInjector();

  @Override
  public void inject(InformationActivity target, Scope scope) {
    // The superclass injector runs first so that inherited fields are already filled before this
    // class's own field is assigned.
    superMemberInjector.inject(target, scope);
    target.webBrowserLauncher = scope.getInstance(WebBrowserLauncher.class);
  }
}
