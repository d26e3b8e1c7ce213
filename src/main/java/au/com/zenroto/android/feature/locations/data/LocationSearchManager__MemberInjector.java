/*
 * Sets the ApiPrefs, PostAPI and ILogger fields on an existing LocationSearchManager, each looked
 * up by type in the given scope. The fields are assigned directly from this class, so they cannot
 * be private.
 */
package au.com.zenroto.android.feature.locations.data;

import au.com.zenroto.android.feature.base.env.data.sharedprefs.ApiPrefs;
import au.com.zenroto.android.feature.base.net.service.PostAPI;
import au.com.zenroto.android.feature.logging.data.ILogger;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class LocationSearchManager__MemberInjector implements MemberInjector<LocationSearchManager> {
  @Override
  public void inject(LocationSearchManager target, Scope scope) {
    target.apiPrefs = scope.getInstance(ApiPrefs.class);
    target.postAPI = scope.getInstance(PostAPI.class);
    target.logger = scope.getInstance(ILogger.class);
  }
}
