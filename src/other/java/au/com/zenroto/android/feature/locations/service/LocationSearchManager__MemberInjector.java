/*
 * Sets the apiPrefs, postAPI and logger fields of a LocationSearchManager from the scope; logger
 * is looked up by the ILogger interface, so whichever implementation is bound to it gets injected.
 */
package au.com.zenroto.android.feature.locations.service;

import au.com.zenroto.android.feature.base.env.sharedprefs.ApiPrefs;
import au.com.zenroto.android.feature.base.net.service.PostAPI;
import au.com.zenroto.android.feature.logging.service.ILogger;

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
