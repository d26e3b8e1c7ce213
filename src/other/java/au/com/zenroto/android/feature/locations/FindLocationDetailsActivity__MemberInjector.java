/*
 * Injects FindLocationDetailsActivity's fields from a Toothpick scope. The BaseActivity injector
 * runs first, and then seven subclass fields are set: time zone lookup, collection point search,
 * address book, location search, opening-hours helper, credential store and date utility. Each is
 * fetched by type alone with no name qualifier, so the scope's bindings for these types decide
 * which implementations the activity gets.
 */
package au.com.zenroto.android.feature.locations;

import au.com.zenroto.android.feature.base.APCredentialStore;
import au.com.zenroto.android.feature.base.activity.BaseActivity;
import au.com.zenroto.android.feature.base.activity.BaseActivity__MemberInjector;
import au.com.zenroto.android.feature.base.helper.format.DateUtil;
import au.com.zenroto.android.feature.deliveryaddress.service.AddressBookManager;
import au.com.zenroto.android.feature.deliveryaddress.service.CollectionPointSearchManager;
import au.com.zenroto.android.feature.locations.service.GoogleTimeZoneManager;
import au.com.zenroto.android.feature.locations.service.LocationSearchManager;
import au.com.zenroto.android.feature.locations.util.LocationPointHoursUtil;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class FindLocationDetailsActivity__MemberInjector implements MemberInjector<FindLocationDetailsActivity> {
  private MemberInjector<BaseActivity> superMemberInjector = new BaseActivity__MemberInjector();

  @Override public void inject(FindLocationDetailsActivity target, Scope scope) {
    // Running the base injector first keeps inherited fields on the same scope; without it
    // BaseActivity's injected fields would stay unset.
    this.superMemberInjector.inject(target, scope);
    target.timeZoneManager = scope.getInstance(GoogleTimeZoneManager.class);
    target.collectionPointSearchManager = scope.getInstance(CollectionPointSearchManager.class);
    target.addressBookManager = scope.getInstance(AddressBookManager.class);
    target.locationSearchManager = scope.getInstance(LocationSearchManager.class);
    target.locationPointHoursUtil = scope.getInstance(LocationPointHoursUtil.class);
    target.credentialStore = scope.getInstance(APCredentialStore.class);
    target.dateUtil = scope.getInstance(DateUtil.class);
  }
}
