/*
 * Injects an EducationActivity's fields from a Toothpick scope. It delegates to the BaseActivity
 * injector for the inherited fields first, then resolves WebBrowserLauncher from the same scope
 * and assigns it directly to the activity's field.
 */
package au.com.zenroto.android.feature.education.ui;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity;
import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__MemberInjector;
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserLauncher;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class EducationActivity__MemberInjector implements MemberInjector<EducationActivity> {
  private MemberInjector<BaseActivity> superMemberInjector = new BaseActivity__MemberInjector();

  @Override
  public void inject(EducationActivity target, Scope scope) {
    superMemberInjector.inject(target, scope);
    target.webBrowserLauncher = scope.getInstance(WebBrowserLauncher.class);
  }
}
