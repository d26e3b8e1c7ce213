/*
 * Fills DocumentFormFragment's fields from a Toothpick scope. The BaseFragment injector runs
 * first, then four helpers are set: country codes, ID form downloads, app config and the web
 * browser launcher.
 */
package au.com.zenroto.android.feature.ev.documentform;

import au.com.zenroto.android.feature.appconfig.service.IAppConfigManager;
import au.com.zenroto.android.feature.base.activity.BaseFragment;
import au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserLauncher;
import au.com.zenroto.android.feature.deliveryaddress.util.CountryCodeUtil;
import au.com.zenroto.android.feature.ev.service.IdFormDownloadHelper;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DocumentFormFragment__MemberInjector implements MemberInjector<DocumentFormFragment> {
  private MemberInjector<BaseFragment> superMemberInjector = new au.com.zenroto.android.feature.base.activity.BaseFragment__MemberInjector();

  @Override
  public void inject(final DocumentFormFragment target, Scope scope) {
    // The base fragment's dependencies are injected first, so inherited fields are set before the
    // subclass fields.
    this.superMemberInjector.inject(target, scope);
    target.countryCodeUtil = scope.getInstance(CountryCodeUtil.class);
    target.idFormDownloadHelper = scope.getInstance(IdFormDownloadHelper.class);
    // The fragment asks for IAppConfigManager, while DigitalIdViewModel's injector asks for
    // ILocalAppConfigManager; the two are separate lookups in the scope.
    target.appConfigManager = scope.getInstance(IAppConfigManager.class);
    target.webBrowserLauncher = scope.getInstance(WebBrowserLauncher.class);
  }
}
