/*
 * Toothpick member injector for ParcelLockerPinViewModel. It fills the view model's dependency
 * fields one by one from the scope it is given, so the view model must already exist before inject
 * runs.
 */
package au.com.zenroto.android.feature.track.compose.screen;

import android.app.Application;

import au.com.zenroto.android.feature.analytics.service.IAnalyticsManager;
import au.com.zenroto.android.feature.appconfig.service.IAppConfigManager;
import au.com.zenroto.android.feature.base.APCredentialStore;
import au.com.zenroto.android.feature.base.helper.ui.QRCodeUtil;
import au.com.zenroto.android.feature.track.service.SecureLockerManager;
import au.com.zenroto.android.feature.track.service.TrackManager;

import kotlinx.coroutines.CoroutineDispatcher;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ParcelLockerPinViewModel__MemberInjector implements MemberInjector<ParcelLockerPinViewModel> {
  /**
   * Each field is set by asking the scope for an instance of the field's declared type, in the
   * listed order. A type with no binding in this scope or its parents makes the matching
   * getInstance call fail, which ends injection part way.
   */
  @Override public void inject(ParcelLockerPinViewModel target, Scope scope) {
    target.trackManager = scope.getInstance(TrackManager.class);
    target.secureLockerManager = scope.getInstance(SecureLockerManager.class);
    target.appConfigManager = scope.getInstance(IAppConfigManager.class);
    target.analyticsManager = scope.getInstance(IAnalyticsManager.class);
    target.credentialStore = scope.getInstance(APCredentialStore.class);
    target.application = scope.getInstance(Application.class);
    target.qrCodeUtil = scope.getInstance(QRCodeUtil.class);
    // The "io" name picks the named CoroutineDispatcher binding, so an unnamed dispatcher binding
    // in the scope is not used for this field.
    target.ioDispatcher = scope.getInstance(CoroutineDispatcher.class, "io");
  }
}
