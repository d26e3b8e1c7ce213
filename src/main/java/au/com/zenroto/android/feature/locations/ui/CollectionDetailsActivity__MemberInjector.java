/*
 * Injects a CollectionDetailsActivity's fields from a scope. It first runs BaseActivity's injector
 * for the inherited fields, then sets the eight fields this activity adds, each looked up by type.
 * ITrackManager and ILogger are requested by their interface types, so the scope must bind those
 * interfaces. LocationSearchManager's own factory marks it as a root-scoped singleton, so these
 * activities share one manager.
 */
package au.com.zenroto.android.feature.locations.ui;

import au.com.zenroto.android.feature.base.data.APCredentialStore;
import au.com.zenroto.android.feature.base.data.sharedprefs.CachedResponseSharePreference;
import au.com.zenroto.android.feature.base.helper.app.AppUtil;
import au.com.zenroto.android.feature.base.helper.ui.QRCodeUtil;
import au.com.zenroto.android.feature.base.ui.activity.BaseActivity;
import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__MemberInjector;
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserLauncher;
import au.com.zenroto.android.feature.locations.data.LocationSearchManager;
import au.com.zenroto.android.feature.logging.data.ILogger;
import au.com.zenroto.android.feature.track.data.ITrackManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CollectionDetailsActivity__MemberInjector implements MemberInjector<CollectionDetailsActivity> {
  private MemberInjector<BaseActivity> superMemberInjector = new BaseActivity__MemberInjector();

  @Override
  public void inject(CollectionDetailsActivity target, Scope scope) {
    // The inherited fields are filled before the subclass fields, so the base part of the object
    // is complete first.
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
