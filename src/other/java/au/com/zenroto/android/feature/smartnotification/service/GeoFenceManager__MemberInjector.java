/*
 * Fills each of the seven dependency fields of a GeoFenceManager from the given scope, one
 * getInstance lookup per field, casting each result to the field's declared type.
 */
package au.com.zenroto.android.feature.smartnotification.service;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("all")
public final class GeoFenceManager__MemberInjector implements MemberInjector<GeoFenceManager> {
  /**
   * When called from GeoFenceManager__Factory, the scope passed here is already the root scope, so
   * each lookup below resolves from it.
   */
  @Override
  public void inject(GeoFenceManager target, Scope scope) {
    // Fields are set in this order; if a lookup throws, fields before it stay set and those after
    // it stay unset.
    target.context = (android.content.Context) scope.getInstance(android.content.Context.class);
    // The field named geoFenceDatabase receives whatever the scope binds to IGeoFenceDaoProvider.
    target.geoFenceDatabase = (au.com.zenroto.android.feature.smartnotification.service.IGeoFenceDaoProvider) scope.getInstance(au.com.zenroto.android.feature.smartnotification.service.IGeoFenceDaoProvider.class);
    target.locationSearchManager = (au.com.zenroto.android.feature.locations.service.LocationSearchManager) scope.getInstance(au.com.zenroto.android.feature.locations.service.LocationSearchManager.class);
    target.appConfigManager = (au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager) scope.getInstance(au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager.class);
    target.apiPrefs = (au.com.zenroto.android.feature.base.env.sharedprefs.ApiPrefs) scope.getInstance(au.com.zenroto.android.feature.base.env.sharedprefs.ApiPrefs.class);
    target.postAPI = (au.com.zenroto.android.feature.base.net.service.PostAPI) scope.getInstance(au.com.zenroto.android.feature.base.net.service.PostAPI.class);
    target.geoFenceSharePreference = (au.com.zenroto.android.common.storage.sharedprefs.GeoFenceSharePreference) scope.getInstance(au.com.zenroto.android.common.storage.sharedprefs.GeoFenceSharePreference.class);
  }
}
