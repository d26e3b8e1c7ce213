package au.com.zenroto.android.feature.app.ui.helper;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Fills AppFeedBackHelper's seven fields from the scope it is given. These include the track and
 * push managers, the geofence DAO provider, the credential store, the Application and a
 * DataDomeSDK.Builder.
 */
public final class AppFeedBackHelper__MemberInjector implements MemberInjector<AppFeedBackHelper> {
  @Override public void inject(AppFeedBackHelper target, Scope scope) {
    target.trackManager = scope.getInstance(au.com.zenroto.android.feature.track.data.TrackManager.class);
    target.pushNotificationManager = scope.getInstance(au.com.zenroto.android.feature.push.data.PushNotificationManager.class);
    target.geoFenceDatabase = scope.getInstance(au.com.zenroto.android.feature.geofence.data.database.IGeoFenceDaoProvider.class);
    target.credentialStore = scope.getInstance(au.com.zenroto.android.feature.base.data.APCredentialStore.class);
    // The context field receives the Application instance, not an Activity, so it lives as long as
    // the process.
    target.context = scope.getInstance(android.app.Application.class);
    target.dataDomeSDK = scope.getInstance(co.datadome.sdk.DataDomeSDK.Builder.class);
    target.appUtil = scope.getInstance(au.com.zenroto.android.feature.base.helper.app.AppUtil.class);
  }
}
