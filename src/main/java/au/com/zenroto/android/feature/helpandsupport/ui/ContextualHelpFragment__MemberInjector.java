/*
 * Injects a ContextualHelpFragment: BaseFragment's fields are filled first through the base
 * injector, then webBrowserLauncher, both from the same scope.
 */
package au.com.zenroto.android.feature.helpandsupport.ui;

import au.com.zenroto.android.feature.base.ui.activity.BaseFragment;
import au.com.zenroto.android.feature.base.ui.activity.BaseFragment__MemberInjector;
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserLauncher;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ContextualHelpFragment__MemberInjector implements MemberInjector<ContextualHelpFragment> {
  private MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();

  @Override
  public void inject(ContextualHelpFragment target, Scope scope) {
    // Running the base injector first means BaseFragment's dependencies are already set before
    // this subclass's own field.
    this.superMemberInjector.inject(target, scope);
    target.webBrowserLauncher = scope.getInstance(WebBrowserLauncher.class);
  }
}
