/*
 * Assembles a NotificationPreferenceUiContainer from seven dependencies taken from the Toothpick
 * scope. These are the preferences manager, permissions helper, geofence preference, address book
 * cache, analytics manager, error-to-state resolver and a named coroutine scope. The permissions
 * helper and analytics manager types have factories of the same shape, which build them when the
 * scope has no other binding. No annotation flag is set.
 */
package au.com.zenroto.android.feature.notificationpreference;

import au.com.zenroto.android.common.storage.sharedprefs.GeoFenceSharePreference;
import au.com.zenroto.android.feature.compose.errorhandling.ErrorToStateResolver;
import au.com.zenroto.android.feature.deliveryaddress.service.AddressBookCacheManager;
import au.com.zenroto.android.feature.notificationpreference.service.NotificationPreferencesManager;

import kotlinx.coroutines.CoroutineScope;

import toothpick.Factory;
import toothpick.Scope;

public final class NotificationPreferenceUiContainer__Factory implements Factory<au.com.zenroto.android.feature.notificationpreference.NotificationPreferenceUiContainer> {
  @Override public au.com.zenroto.android.feature.notificationpreference.NotificationPreferenceUiContainer createInstance(Scope scope) {
    Scope toothpick_scope = getTargetScope(scope);
    // Lookups use fully qualified class literals, which resolve to the same types as the imports
    // above.
    NotificationPreferencesManager notificationPreferencesManager = toothpick_scope.getInstance(au.com.zenroto.android.feature.notificationpreference.service.NotificationPreferencesManager.class);
    NotificationPermissionsHelper notificationPermissionsHelper = toothpick_scope.getInstance(au.com.zenroto.android.feature.notificationpreference.NotificationPermissionsHelper.class);
    GeoFenceSharePreference geoFenceSharePreference = toothpick_scope.getInstance(au.com.zenroto.android.common.storage.sharedprefs.GeoFenceSharePreference.class);
    AddressBookCacheManager addressBookCacheManager = toothpick_scope.getInstance(au.com.zenroto.android.feature.deliveryaddress.service.AddressBookCacheManager.class);
    NotificationPreferenceAnalyticsManager notificationPreferenceAnalyticsManager = toothpick_scope.getInstance(au.com.zenroto.android.feature.notificationpreference.NotificationPreferenceAnalyticsManager.class);
    // ErrorToStateResolver is resolved by its imported type, from the compose.errorhandling
    // package.
    ErrorToStateResolver errorToStateResolver = toothpick_scope.getInstance(ErrorToStateResolver.class);
    // Requires a CoroutineScope bound under the name "ViewModelCoroutineScope"; an unnamed
    // CoroutineScope binding does not match.
    CoroutineScope coroutineScope = toothpick_scope.getInstance(CoroutineScope.class, "ViewModelCoroutineScope");
    // Arguments follow the constructor order exactly. Adding or reordering constructor parameters
    // requires a matching change here.
    return new NotificationPreferenceUiContainer(notificationPreferencesManager, notificationPermissionsHelper, geoFenceSharePreference, addressBookCacheManager, notificationPreferenceAnalyticsManager, errorToStateResolver, coroutineScope);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
