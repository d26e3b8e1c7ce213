/*
 * Builds TrackDataBaseProvider objects for Toothpick: createInstance calls the no-argument
 * constructor, then has the member injector fill its fields from the requested scope, which
 * getTargetScope returns unchanged. All five annotation flags return false, so the factory reports
 * no scope, singleton or releasable annotation.
 */
package au.com.zenroto.android.feature.track.room.databse;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class TrackDataBaseProvider__Factory implements Factory<TrackDataBaseProvider> {

    private MemberInjector<TrackDataBaseProvider> memberInjector = new au.com.zenroto.android.feature.track.room.databse.TrackDataBaseProvider__MemberInjector();

    @Override public TrackDataBaseProvider createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        TrackDataBaseProvider trackDataBaseProvider = new TrackDataBaseProvider();
        // Injection follows construction, so the constructor cannot use the injected context.
        memberInjector.inject(trackDataBaseProvider, targetScope);
        return trackDataBaseProvider;
    }

    @Override public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override public boolean hasProvidesSingletonAnnotation() {
        return false;
    }

    @Override public boolean hasProvidesReleasableAnnotation() {
        return false;
    }

    @Override public boolean hasScopeAnnotation() {
        return false;
    }

    @Override public boolean hasSingletonAnnotation() {
        return false;
    }

    @Override public boolean hasReleasableAnnotation() {
        return false;
    }
}
