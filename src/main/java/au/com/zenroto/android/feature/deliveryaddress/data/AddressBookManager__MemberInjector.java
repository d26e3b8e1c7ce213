/*
 * Fills the seven dependency fields of an AddressBookManager by assigning each one from the scope
 * it is given. These run from the network API and credential store to the geofence, PO box,
 * delivery preference and app config managers. The factory passes the root scope, so all seven
 * come from the root. That includes AddressBookCacheManager, whose own factory then resolves its
 * fields there as well.
 */
package au.com.zenroto.android.feature.deliveryaddress.data;

import au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager;
import au.com.zenroto.android.feature.base.data.APCredentialStore;
import au.com.zenroto.android.feature.base.net.service.PostAPI;
import au.com.zenroto.android.feature.deliverypreferences.data.DeliveryPreferencesManager;
import au.com.zenroto.android.feature.geofence.data.IGeoFenceManager;
import au.com.zenroto.android.feature.pobox.data.POBoxManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AddressBookManager__MemberInjector implements MemberInjector<AddressBookManager> {
  @Override
  public void inject(AddressBookManager target, Scope scope) {
    target.api = scope.getInstance(PostAPI.class);
    target.geoFenceManager = scope.getInstance(IGeoFenceManager.class);
    target.credentialStore = scope.getInstance(APCredentialStore.class);
    target.addressBookCacheManager = scope.getInstance(AddressBookCacheManager.class);
    target.poBoxManager = scope.getInstance(POBoxManager.class);
    target.deliveryPreferencesManager = scope.getInstance(DeliveryPreferencesManager.class);
    target.appConfigManager = scope.getInstance(ILocalAppConfigManager.class);
  }
}
