/*
 * Assigns the eleven dependencies of StartActivityViewModel from the scope in the order listed,
 * covering authentication, config, push, credentials, Play services, logging, app utilities,
 * DataDome, migration and network checks. Each field is written directly, so none of them may be
 * private; if one lookup throws, the fields before it stay set and the rest stay null.
 */
package au.com.zenroto.android.feature.app.ui;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class StartActivityViewModel__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.app.ui.StartActivityViewModel> {
  @Override
  public void inject(au.com.zenroto.android.feature.app.ui.StartActivityViewModel target, Scope scope) {
    target.authenticationRepository = scope.getInstance(au.com.zenroto.android.feature.auth0.data.AuthenticationRepository.class);
    target.auth0ULPJobWaiter = scope.getInstance(au.com.zenroto.android.feature.auth0.data.Auth0ULPJobWaiter.class);
    target.appConfigManager = scope.getInstance(au.com.zenroto.android.feature.appconfig.data.IAppConfigManager.class);
    target.pushNotificationManager = scope.getInstance(au.com.zenroto.android.feature.push.data.PushNotificationManager.class);
    target.credentialStore = scope.getInstance(au.com.zenroto.android.feature.base.data.APCredentialStore.class);
    target.playServicesUtil = scope.getInstance(au.com.zenroto.android.feature.base.helper.play.PlayServicesUtil.class);
    target.logger = scope.getInstance(au.com.zenroto.android.feature.logging.data.ILogger.class);
    target.appUtil = scope.getInstance(au.com.zenroto.android.feature.base.helper.app.AppUtil.class);
    // The key here is DataDomeSDK.Builder, so the field holds a builder supplied by the scope
    // rather than a built SDK object.
    target.dataDomeSDK = scope.getInstance(co.datadome.sdk.DataDomeSDK.Builder.class);
    target.auth0MigrationManager = scope.getInstance(au.com.zenroto.android.feature.auth0.data.Auth0MigrationManager.class);
    target.networkChecker = scope.getInstance(au.com.zenroto.android.feature.base.helper.NetworkChecker.class);
  }
}
