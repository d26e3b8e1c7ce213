/*
 * Injects the seven collaborators of GeoFenceManager, from the Android Context to storage, config
 * and network services, reading each from the given scope and assigning it to a package-visible
 * field. When GeoFenceManager__Factory drives the injection, that scope is the root scope, so
 * every lookup here resolves there. The assignments run in order, and a failed lookup leaves the
 * later fields unassigned.
 */
package au.com.zenroto.android.feature.geofence.data;

import android.content.Context;

import au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager;
import au.com.zenroto.android.feature.base.env.data.sharedprefs.ApiPrefs;
import au.com.zenroto.android.feature.base.net.service.PostAPI;
import au.com.zenroto.android.feature.geofence.data.database.IGeoFenceDaoProvider;
import au.com.zenroto.android.feature.geofence.data.sharedprefs.GeoFenceSharePreference;
import au.com.zenroto.android.feature.locations.data.LocationSearchManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class GeoFenceManager__MemberInjector implements MemberInjector<GeoFenceManager> {
  @Override
  public void inject(GeoFenceManager target, Scope scope) {
    target.context = scope.getInstance(Context.class);
    target.geoFenceDatabase = scope.getInstance(IGeoFenceDaoProvider.class);
    target.locationSearchManager = scope.getInstance(LocationSearchManager.class);
    target.appConfigManager = scope.getInstance(ILocalAppConfigManager.class);
    target.apiPrefs = scope.getInstance(ApiPrefs.class);
    target.postAPI = scope.getInstance(PostAPI.class);
    target.geoFenceSharePreference = scope.getInstance(GeoFenceSharePreference.class);
  }
}
