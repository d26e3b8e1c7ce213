/*
 * Sets trackDataBaseProvider from the scope before calling init, so init can already use the
 * provider.
 */
package au.com.zenroto.android.feature.track.data.database;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class RoomLocalRepository__MemberInjector implements MemberInjector<RoomLocalRepository> {

  @Override
  public void inject(RoomLocalRepository target, Scope scope) { 
    target.trackDataBaseProvider = scope.getInstance(TrackDataBaseProvider.class);
    
    target.init();

  }
}
