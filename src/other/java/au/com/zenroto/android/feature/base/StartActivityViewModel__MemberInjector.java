/*
 * Sets the dependency fields of a StartActivityViewModel that already exists, each from the
 * binding for its declared type in the scope given. StartActivityViewModel__Factory calls it
 * straight after the constructor. The view model can rely on these fields only once that call has
 * returned. Fields are set one by one in a fixed order, so a lookup that fails partway leaves the
 * earlier fields set and the later ones unset.
 */
package au.com.zenroto.android.feature.base;

import au.com.zenroto.android.feature.appconfig.service.IAppConfigManager;
import au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager;
import au.com.zenroto.android.feature.auth0.Auth0ULPJobWaiter;
import au.com.zenroto.android.feature.auth0.AuthenticationRepository;
import au.com.zenroto.android.feature.base.helper.NetworkChecker;
import au.com.zenroto.android.feature.base.helper.play.PlayServicesUtil;
import au.com.zenroto.android.feature.base.net.service.PostAPI;
import au.com.zenroto.android.feature.base.sharedprefs.CSSOCredentialStore;
import au.com.zenroto.android.feature.logging.service.ILogger;
import au.com.zenroto.android.feature.push.service.PushNotificationManager;

import co.datadome.sdk.DataDomeSDK;

import toothpick.MemberInjector;
import toothpick.Scope;

public  final class StartActivityViewModel__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.base.StartActivityViewModel> {

  @Override
  public void inject(au.com.zenroto.android.feature.base.StartActivityViewModel target, Scope scope) {
    target.authenticationRepository = (AuthenticationRepository) scope.getInstance(AuthenticationRepository.class);
    target.auth0ULPJobWaiter = (Auth0ULPJobWaiter) scope.getInstance(Auth0ULPJobWaiter.class);
    target.appConfigManager = (IAppConfigManager) scope.getInstance(IAppConfigManager.class);
    target.pushNotificationManager = (PushNotificationManager) scope.getInstance(PushNotificationManager.class);
    // Two config interfaces are injected side by side, and each is bound by interface, so the
    // scope picks the implementation of each.
    target.localAppConfigManager = (ILocalAppConfigManager) scope.getInstance(ILocalAppConfigManager.class);
    // The view model gets CSSOCredentialStore here, while BaseFragment is injected with
    // APCredentialStore under the same field name.
    target.credentialStore = (CSSOCredentialStore) scope.getInstance(CSSOCredentialStore.class);
    target.playServicesUtil = (PlayServicesUtil) scope.getInstance(PlayServicesUtil.class);
    target.logger = (ILogger) scope.getInstance(ILogger.class);
    // The lookup key is the nested DataDomeSDK.Builder type, so the scope needs a binding for the
    // builder; a binding for DataDomeSDK alone would not satisfy it.
    target.dataDomeSDK = (DataDomeSDK.Builder) scope.getInstance(DataDomeSDK.Builder.class);
    target.postApi = (PostAPI) scope.getInstance(PostAPI.class);
    target.networkChecker = (NetworkChecker) scope.getInstance(NetworkChecker.class);
  }

}
