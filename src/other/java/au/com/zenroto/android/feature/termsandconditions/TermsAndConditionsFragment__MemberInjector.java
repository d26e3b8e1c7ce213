/*
 * Injects a TermsAndConditionsFragment by first running BaseFragment's member injector on it. It
 * then sets the fragment's own two fields, the terms manager and the web browser launcher, from
 * the same scope.
 */
package au.com.zenroto.android.feature.termsandconditions;

import au.com.zenroto.android.feature.base.activity.BaseFragment;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("all")
public final class TermsAndConditionsFragment__MemberInjector implements MemberInjector<TermsAndConditionsFragment> {
  /**
   * Sets the fields declared on BaseFragment, which this injector would otherwise leave unset.
   */
  private MemberInjector<BaseFragment> superMemberInjector = new au.com.zenroto.android.feature.base.activity.BaseFragment__MemberInjector();

  @Override
  public void inject(TermsAndConditionsFragment target, Scope scope) {
    // The base-class fields are filled before the subclass lookups run.
    this.superMemberInjector.inject(target, scope);
    target.termsAndConditionsManager = (au.com.zenroto.android.feature.termsandconditions.service.TermsAndConditionsManager) scope.getInstance(au.com.zenroto.android.feature.termsandconditions.service.TermsAndConditionsManager.class);
    target.webBrowserLauncher = (au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserLauncher) scope.getInstance(au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserLauncher.class);
  }
}
