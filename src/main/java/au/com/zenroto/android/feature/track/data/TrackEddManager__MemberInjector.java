/*
 * Sets the three fields of a TrackEddManager from the given scope: the PostAPI, IInlineEddProvider
 * and ApiPrefs instances.
 */
package au.com.zenroto.android.feature.track.data;

import au.com.zenroto.android.feature.base.env.data.sharedprefs.ApiPrefs;
import au.com.zenroto.android.feature.base.net.service.PostAPI;
import au.com.zenroto.android.feature.track.data.database.dao.IInlineEddProvider;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class TrackEddManager__MemberInjector
    implements MemberInjector<TrackEddManager> {
  /**
   * No super injector is called, so only these three fields are filled.
   */
  @Override public void inject(TrackEddManager target, Scope scope) {
    target.api = scope.getInstance(PostAPI.class);
    target.db = scope.getInstance(IInlineEddProvider.class);
    target.apiPrefs = scope.getInstance(ApiPrefs.class);
  }
}
