/*
 * Sets the provider's context field to the Context instance the given Toothpick scope resolves;
 * the matching factory calls it right after building the provider.
 */
package au.com.zenroto.android.feature.track.room.databse;

import android.content.Context;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class TrackDataBaseProvider__MemberInjector implements MemberInjector<TrackDataBaseProvider> {

    @Override public void inject(TrackDataBaseProvider target, Scope scope) {
        target.context = scope.getInstance(Context.class);
    }

}
