/*
 * Fills the injected fields of CollectionDetailsActivity from a Toothpick scope. The BaseActivity
 * injector runs first, so inherited fields are set before the eight subclass fields. Those cover
 * tracking, location search, QR codes, credentials, cached responses, app utilities, the web
 * browser launcher and logging. Each field is looked up by type alone, so the scope's bindings
 * decide which implementations the activity receives.
 */
package au.com.zenroto.android.feature.locations;

import au.com.zenroto.android.feature.base.APCredentialStore;
import au.com.zenroto.android.feature.base.activity.BaseActivity;
import au.com.zenroto.android.feature.base.activity.BaseActivity__MemberInjector;
import au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserLauncher;
import au.com.zenroto.android.feature.base.helper.app.AppUtil;
import au.com.zenroto.android.feature.base.helper.ui.QRCodeUtil;
import au.com.zenroto.android.feature.base.sharedprefs.CachedResponseSharePreference;
import au.com.zenroto.android.feature.locations.service.LocationSearchManager;
import au.com.zenroto.android.feature.logging.service.ILogger;
import au.com.zenroto.android.feature.track.service.ITrackManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CollectionDetailsActivity__MemberInjector implements MemberInjector<CollectionDetailsActivity> {
  /**
   * Holds the BaseActivity injector, so superclass fields are injected from the same scope as the
   * subclass fields.
   */
  private MemberInjector<BaseActivity> superMemberInjector = new BaseActivity__MemberInjector();

  @Override public void inject(CollectionDetailsActivity target, Scope scope) {
    // The base injector must run first; removing this call would leave BaseActivity's injected
    // fields unset.
    this.superMemberInjector.inject(target, scope);
    target.trackManager = scope.getInstance(ITrackManager.class);
    target.locationSearchManager = scope.getInstance(LocationSearchManager.class);
    target.qrCodeUtil = scope.getInstance(QRCodeUtil.class);
    target.credentialStore = scope.getInstance(APCredentialStore.class);
    target.cachedResponseSharePreference = scope.getInstance(CachedResponseSharePreference.class);
    target.appUtil = scope.getInstance(AppUtil.class);
    target.webBrowserLauncher = scope.getInstance(WebBrowserLauncher.class);
    target.logger = scope.getInstance(ILogger.class);
  }
}
