/*
 * Builds a NotificationPreferenceUiContainer for Toothpick by taking its seven constructor
 * dependencies from the scope that asks for it. getTargetScope returns the caller's scope
 * unchanged, and every annotation flag is false. So each request constructs a new container and
 * none is cached.
 */
package au.com.zenroto.android.feature.notificationpreference.ui.screen;

import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorToStateResolver;
import au.com.zenroto.android.feature.deliveryaddress.data.AddressBookCacheManager;
import au.com.zenroto.android.feature.geofence.data.sharedprefs.GeoFenceSharePreference;
import au.com.zenroto.android.feature.notificationpreference.data.NotificationPreferencesManager;
import au.com.zenroto.android.feature.notificationpreference.ui.NotificationPermissionsHelper;
import au.com.zenroto.android.feature.notificationpreference.ui.NotificationPreferenceAnalyticsManager;

import kotlinx.coroutines.CoroutineScope;

import toothpick.Factory;
import toothpick.Scope;

public final class NotificationPreferenceUiContainer__Factory implements Factory<NotificationPreferenceUiContainer> {
  @Override
  @SuppressWarnings("unchecked")
  public NotificationPreferenceUiContainer createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The arguments follow the constructor's parameter order. The CoroutineScope is looked up by
    // the name "ViewModelCoroutineScope", so a binding under exactly that name must be reachable
    // from this scope.
    return new NotificationPreferenceUiContainer(targetScope.getInstance(NotificationPreferencesManager.class),targetScope.getInstance(NotificationPermissionsHelper.class),targetScope.getInstance(GeoFenceSharePreference.class),targetScope.getInstance(AddressBookCacheManager.class),targetScope.getInstance(NotificationPreferenceAnalyticsManager.class),targetScope.getInstance(ErrorToStateResolver.class),targetScope.getInstance(CoroutineScope.class, "ViewModelCoroutineScope"));
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * When all five flags are false, Toothpick treats the type as having no scope, singleton or
   * releasable annotation, and it keeps no instance.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
