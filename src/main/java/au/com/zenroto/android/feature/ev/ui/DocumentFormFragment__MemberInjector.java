/*
 * Injects DocumentFormFragment's fields from a Toothpick scope. BaseFragment's injector runs first
 * for the inherited fields, then four fields of this class are assigned directly, so those fields
 * must be visible to this package.
 */
package au.com.zenroto.android.feature.ev.ui;

import au.com.zenroto.android.feature.appconfig.data.IAppConfigManager;
import au.com.zenroto.android.feature.base.ui.activity.BaseFragment;
import au.com.zenroto.android.feature.base.ui.activity.BaseFragment__MemberInjector;
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserLauncher;
import au.com.zenroto.android.feature.deliveryaddress.util.CountryCodeUtil;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class DocumentFormFragment__MemberInjector implements MemberInjector<DocumentFormFragment> {
  private MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();

  @Override
  public void inject(DocumentFormFragment target, Scope scope) {
    // The base step runs before the four assignments below, so an exception here leaves all four
    // of them unset.
    superMemberInjector.inject(target, scope);
    target.countryCodeUtil = (CountryCodeUtil) scope.getInstance(CountryCodeUtil.class);
    target.idFormDownloadHelper = (IdFormDownloadHelper) scope.getInstance(IdFormDownloadHelper.class);
    target.appConfigManager = (IAppConfigManager) scope.getInstance(IAppConfigManager.class);
    target.webBrowserLauncher = (WebBrowserLauncher) scope.getInstance(WebBrowserLauncher.class);
  }
}
