/*
 * Injects an EducationActivity by first running BaseActivity's injector on it and then setting its
 * webBrowserLauncher from the same scope.
 */
package au.com.zenroto.android.feature.education;

import au.com.zenroto.android.feature.base.activity.BaseActivity;
import au.com.zenroto.android.feature.base.activity.BaseActivity__MemberInjector;
import au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserLauncher;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class EducationActivity__MemberInjector implements MemberInjector<EducationActivity> {
  private MemberInjector<BaseActivity> superMemberInjector = new BaseActivity__MemberInjector();

  @Override
  public void inject(EducationActivity target, Scope scope) {
    // The base injector runs first, so inherited fields are set before this class's own field.
    this.superMemberInjector.inject(target, scope);
    target.webBrowserLauncher = scope.getInstance(WebBrowserLauncher.class);
  }
}
