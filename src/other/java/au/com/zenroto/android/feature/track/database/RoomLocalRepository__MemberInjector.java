/*
 * Sets the database provider field on RoomLocalRepository and then calls init, so init can rely on
 * that field already being set.
 */
package au.com.zenroto.android.feature.track.database;

import au.com.zenroto.android.feature.track.room.databse.TrackDataBaseProvider;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class RoomLocalRepository__MemberInjector implements MemberInjector<RoomLocalRepository> {
  @Override public void inject(RoomLocalRepository target, Scope scope) {
    target.trackDataBaseProvider = scope.getInstance(TrackDataBaseProvider.class);

    // init runs only after trackDataBaseProvider is assigned. Calling it earlier would run it with
    // the field still unset.
    target.init();
  }
}
