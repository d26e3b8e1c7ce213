/*
 * Injects the notification, address book cache, geofence preference and logger fields of
 * DeliveryPreferenceSettingsFragment from a Toothpick scope, after first letting BaseFragment's
 * injector fill the inherited fields.
 */
package au.com.zenroto.android.feature.deliverypreferences;

import android.app.NotificationManager;

import androidx.core.app.NotificationManagerCompat;

import au.com.zenroto.android.common.storage.sharedprefs.GeoFenceSharePreference;
import au.com.zenroto.android.feature.base.activity.BaseFragment;
import au.com.zenroto.android.feature.base.activity.BaseFragment__MemberInjector;
import au.com.zenroto.android.feature.deliveryaddress.service.AddressBookCacheManager;
import au.com.zenroto.android.feature.logging.service.ILogger;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DeliveryPreferenceSettingsFragment__MemberInjector implements MemberInjector<DeliveryPreferenceSettingsFragment> {
  /**
   * Held so inherited BaseFragment fields are injected through their own injector rather than
   * repeated here.
   */
  private MemberInjector<BaseFragment> superMemberInjector =
      new BaseFragment__MemberInjector();

  @Override
  public void inject(DeliveryPreferenceSettingsFragment target, Scope scope) {
    // Runs first so the base fields are set before the subclass fields; both use the same scope.
    superMemberInjector.inject(target, scope);
    target.notificationManagerCompat = scope.getInstance(NotificationManagerCompat.class);
    target.addressBookCacheManager = scope.getInstance(AddressBookCacheManager.class);
    target.geoFenceSharePreference = scope.getInstance(GeoFenceSharePreference.class);
    target.notificationManager = scope.getInstance(NotificationManager.class);
    target.logger = scope.getInstance(ILogger.class);
  }
}
