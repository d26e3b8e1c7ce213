/*
 * Fills the injected fields of ContextualHelpFragment from a Toothpick scope, first BaseFragment's
 * fields through that class's injector, then webBrowserLauncher.
 */
package au.com.zenroto.android.feature.helpandsupport;

import au.com.zenroto.android.feature.base.activity.BaseFragment;
import au.com.zenroto.android.feature.base.activity.BaseFragment__MemberInjector;
import au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserLauncher;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ContextualHelpFragment__MemberInjector implements MemberInjector<ContextualHelpFragment> {
  private MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();

  @Override
  public void inject(ContextualHelpFragment target, Scope scope) {
    // The base fields are injected first, so the subclass fields are set on a fully injected base.
    this.superMemberInjector.inject(target, scope);
    // Resolves WebBrowserLauncher from the same scope used for the base fields.
    target.webBrowserLauncher = scope.getInstance(WebBrowserLauncher.class);
  }
}
