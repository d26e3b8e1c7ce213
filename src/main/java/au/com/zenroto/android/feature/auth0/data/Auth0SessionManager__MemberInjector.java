/*
 * Fills the nine collaborator fields of an Auth0SessionManager, all looked up by class in the
 * given scope, which the factory passes as the root. The fields cover push notifications, wear
 * sync, geofencing, CSSO credentials, cached responses, app preferences, widget updates, local app
 * config and the authentication repository. AuthenticationRepository is also a root-scope
 * singleton in its own factory. As a result, the session manager shares the same repository
 * instance with every other consumer resolved from this tree.
 */
package au.com.zenroto.android.feature.auth0.data;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class Auth0SessionManager__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.auth0.data.Auth0SessionManager> {

  @Override
  public void inject(au.com.zenroto.android.feature.auth0.data.Auth0SessionManager target,
      Scope scope) {
    target.pushNotificationManager = (au.com.zenroto.android.feature.push.data.PushNotificationManager) scope.getInstance(au.com.zenroto.android.feature.push.data.PushNotificationManager.class);
    // The field is named wearCommunicationHelper but is filled from the IWearSyncHelper binding;
    // only the class key matters for the lookup.
    target.wearCommunicationHelper = (au.com.zenroto.android.feature.wear.data.IWearSyncHelper) scope.getInstance(au.com.zenroto.android.feature.wear.data.IWearSyncHelper.class);
    // IGeoFenceManager is an interface, so the scope must hold an explicit binding for it or this
    // lookup fails.
    target.geoFenceManager = (au.com.zenroto.android.feature.geofence.data.IGeoFenceManager) scope.getInstance(au.com.zenroto.android.feature.geofence.data.IGeoFenceManager.class);
    target.credentialStore = (au.com.zenroto.android.feature.base.data.sharedprefs.CSSOCredentialStore) scope.getInstance(au.com.zenroto.android.feature.base.data.sharedprefs.CSSOCredentialStore.class);
    target.cachedResponseSharePreference = (au.com.zenroto.android.feature.base.data.sharedprefs.CachedResponseSharePreference) scope.getInstance(au.com.zenroto.android.feature.base.data.sharedprefs.CachedResponseSharePreference.class);
    target.appPreferences = (au.com.zenroto.android.feature.base.data.sharedprefs.AppPreferences) scope.getInstance(au.com.zenroto.android.feature.base.data.sharedprefs.AppPreferences.class);
    target.widgetUpdater = (au.com.zenroto.android.feature.base.data.WidgetUpdater) scope.getInstance(au.com.zenroto.android.feature.base.data.WidgetUpdater.class);
    target.localAppConfigManager = (au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager) scope.getInstance(au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager.class);
    // The repository lookup is the last step, after the other eight fields are already set on the
    // target.
    target.authenticationRepository = (au.com.zenroto.android.feature.auth0.data.AuthenticationRepository) scope.getInstance(au.com.zenroto.android.feature.auth0.data.AuthenticationRepository.class);
  }
}
