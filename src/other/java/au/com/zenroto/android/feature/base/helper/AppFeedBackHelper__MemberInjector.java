/*
 * Sets seven fields on an AppFeedBackHelper that already exists, each by a type lookup in the
 * given scope. They cover tracking, push notifications, geofence storage, credentials, the
 * Application, a DataDomeSDK.Builder and AppUtil. AppFeedBackHelper__Factory calls it right after
 * the no-argument constructor, so none of these fields is set while the constructor runs.
 */
package au.com.zenroto.android.feature.base.helper;

import android.app.Application;

import au.com.zenroto.android.feature.base.APCredentialStore;
import au.com.zenroto.android.feature.base.helper.app.AppUtil;
import au.com.zenroto.android.feature.push.service.PushNotificationManager;
import au.com.zenroto.android.feature.smartnotification.service.IGeoFenceDaoProvider;
import au.com.zenroto.android.feature.track.service.TrackManager;

import co.datadome.sdk.DataDomeSDK;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AppFeedBackHelper__MemberInjector implements MemberInjector<AppFeedBackHelper> {

  @Override
  public void inject(AppFeedBackHelper target, Scope scope) {
    target.trackManager = scope.getInstance(TrackManager.class);
    target.pushNotificationManager = scope.getInstance(PushNotificationManager.class);
    target.geoFenceDatabase = scope.getInstance(IGeoFenceDaoProvider.class);
    target.credentialStore = scope.getInstance(APCredentialStore.class);
    // The context field receives the Application binding, not an Activity, so it lives as long as
    // the app process.
    target.context = scope.getInstance(Application.class);
    // The field named dataDomeSDK holds a Builder, not a built SDK instance.
    target.dataDomeSDK = scope.getInstance(DataDomeSDK.Builder.class);
    target.appUtil = scope.getInstance(AppUtil.class);
  }

}
