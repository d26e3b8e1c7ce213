/*
 * Populates the seven dependencies of AddressBookManager from a Toothpick scope: network API,
 * geofence manager, credential store, address book cache, PO box, delivery preferences and local
 * app config. Its factory passes the root scope here, so each of these must be resolvable from the
 * root.
 */
package au.com.zenroto.android.feature.deliveryaddress.service;

import au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager;
import au.com.zenroto.android.feature.base.APCredentialStore;
import au.com.zenroto.android.feature.base.net.service.PostAPI;
import au.com.zenroto.android.feature.deliverypreferences.service.DeliveryPreferencesManager;
import au.com.zenroto.android.feature.pobox.service.POBoxManager;
import au.com.zenroto.android.feature.smartnotification.service.IGeoFenceManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AddressBookManager__MemberInjector implements MemberInjector<AddressBookManager> {
  @Override
  public void inject(AddressBookManager target, Scope scope) {
    target.api = scope.getInstance(PostAPI.class);
    target.geoFenceManager = scope.getInstance(IGeoFenceManager.class);
    target.credentialStore = scope.getInstance(APCredentialStore.class);
    // The cache manager's factory keeps whatever scope it is given, so when reached through the
    // root it is built against root bindings.
    target.addressBookCacheManager = scope.getInstance(au.com.zenroto.android.feature.deliveryaddress.service.AddressBookCacheManager.class);
    target.poBoxManager = scope.getInstance(POBoxManager.class);
    target.deliveryPreferencesManager = scope.getInstance(DeliveryPreferencesManager.class);
    target.appConfigManager = scope.getInstance(ILocalAppConfigManager.class);
  }
}
