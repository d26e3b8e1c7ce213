/*
 * Sets the eight dependencies of a ParcelLockerPinViewModel from the given scope. These are the
 * track and secure-locker managers, app config, analytics, the credential store, the Application,
 * the QR code helper, and a coroutine dispatcher.
 */
package au.com.zenroto.android.feature.track.parcellocker.ui;

import android.app.Application;

import au.com.zenroto.android.feature.analytics.data.IAnalyticsManager;
import au.com.zenroto.android.feature.appconfig.data.IAppConfigManager;
import au.com.zenroto.android.feature.base.data.APCredentialStore;
import au.com.zenroto.android.feature.base.helper.ui.QRCodeUtil;
import au.com.zenroto.android.feature.track.data.TrackManager;
import au.com.zenroto.android.feature.track.parcellocker.data.SecureLockerManager;

import kotlinx.coroutines.CoroutineDispatcher;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ParcelLockerPinViewModel__MemberInjector implements MemberInjector<ParcelLockerPinViewModel> {
  @Override public void inject(ParcelLockerPinViewModel target, Scope scope) {
    target.trackManager= scope.getInstance(TrackManager.class);
    target.secureLockerManager= scope.getInstance(SecureLockerManager.class);
    target.appConfigManager= scope.getInstance(IAppConfigManager.class);
    target.analyticsManager= scope.getInstance(IAnalyticsManager.class);
    target.credentialStore= scope.getInstance(APCredentialStore.class);
    target.application= scope.getInstance(Application.class);
    target.qrCodeUtil= scope.getInstance(QRCodeUtil.class);
    // The dispatcher is looked up by the name "io", so a CoroutineDispatcher must be bound under
    // that name in the scope or this lookup fails.
    target.ioDispatcher= scope.getInstance(CoroutineDispatcher.class, "io");
  }
}
