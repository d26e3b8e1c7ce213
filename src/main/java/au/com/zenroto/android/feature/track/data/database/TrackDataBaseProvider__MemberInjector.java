/*
 * Gives TrackDataBaseProvider its context from the Context that the given scope resolves; before
 * this runs, the field is unset.
 */
package au.com.zenroto.android.feature.track.data.database;

import android.content.Context;

import toothpick.MemberInjector;
import toothpick.Scope;

/** Members injector class for {@link TrackDataBaseProvider} */
public final class TrackDataBaseProvider__MemberInjector implements MemberInjector<TrackDataBaseProvider> {

  @Override
  public void inject(TrackDataBaseProvider target, Scope scope) { 
    target.context = scope.getInstance(Context.class);
  }

}
