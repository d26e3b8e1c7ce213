/*
 * Injects a TrackEddManager with three dependencies from one scope: the PostAPI client, the
 * IInlineEddProvider stored in the db field, and ApiPrefs.
 */
package au.com.zenroto.android.feature.track.service;

import toothpick.MemberInjector;
import toothpick.Scope;

/** Members injector for {@link au.com.zenroto.android.feature.track.service.TrackEddManager} */
public final class TrackEddManager__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.track.service.TrackEddManager> {
  @Override
  public void inject(au.com.zenroto.android.feature.track.service.TrackEddManager target, Scope scope) {
    target.api = scope.getInstance(au.com.zenroto.android.feature.base.net.service.PostAPI.class);
    // db is requested by the provider interface, so any IInlineEddProvider binding in the scope
    // satisfies it.
    target.db = scope.getInstance(au.com.zenroto.android.feature.track.service.IInlineEddProvider.class);
    target.apiPrefs = scope.getInstance(au.com.zenroto.android.feature.base.env.sharedprefs.ApiPrefs.class);
  }
}
