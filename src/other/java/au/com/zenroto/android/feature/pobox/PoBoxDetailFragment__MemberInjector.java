/*
 * Fills a PoBoxDetailFragment's dependencies from a Toothpick scope. It first fills the
 * BaseFragment fields through BaseFragment__MemberInjector, then sets the app config manager, the
 * PO box manager and the web browser launcher.
 */
package au.com.zenroto.android.feature.pobox;

import au.com.zenroto.android.feature.appconfig.service.IAppConfigManager;
import au.com.zenroto.android.feature.base.activity.BaseFragment;
import au.com.zenroto.android.feature.base.activity.BaseFragment__MemberInjector;
import au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserLauncher;
import au.com.zenroto.android.feature.pobox.service.POBoxManager;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class PoBoxDetailFragment__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.pobox.PoBoxDetailFragment> {
  private  MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();

  @Override
  public void inject(au.com.zenroto.android.feature.pobox.PoBoxDetailFragment target, Scope scope) {
    // The base fields are injected first so they are in place before the subclass fields are set,
    // and every lookup uses the same scope.
    this.superMemberInjector.inject(target, scope);
    target.appConfigManager = scope.getInstance(IAppConfigManager.class);
    target.poBoxManager = scope.getInstance(POBoxManager.class);
    target.webBrowserLauncher = scope.getInstance(WebBrowserLauncher.class);
  }
}
