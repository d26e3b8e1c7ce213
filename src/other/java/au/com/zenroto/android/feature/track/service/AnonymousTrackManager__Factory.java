/*
 * Builds AnonymousTrackManager for Toothpick: getTargetScope moves to the root scope, the manager
 * is constructed with no arguments, and the BaseTrackManager member injector fills its inherited
 * fields from that root scope. The scope and singleton flags return true, while the provides and
 * releasable flags return false.
 */
package au.com.zenroto.android.feature.track.service;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AnonymousTrackManager__Factory implements Factory<AnonymousTrackManager> {

    /**
     * The base type's injector is used, so the fields filled are the ones it sets on
     * BaseTrackManager.
     */
    private MemberInjector<BaseTrackManager> memberInjector = new au.com.zenroto.android.feature.track.service.BaseTrackManager__MemberInjector();

    @Override public Scope getTargetScope(Scope scope) {
        return scope.getRootScope();
    }

    @Override public AnonymousTrackManager createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        AnonymousTrackManager anonymousTrackManager = new AnonymousTrackManager();
        memberInjector.inject(anonymousTrackManager, targetScope);
        return anonymousTrackManager;
    }

    @Override public boolean hasProvidesSingletonAnnotation() {
        return false;
    }

    @Override public boolean hasProvidesReleasableAnnotation() {
        return false;
    }

    @Override public boolean hasScopeAnnotation() {
        return true;
    }

    @Override public boolean hasSingletonAnnotation() {
        return true;
    }

    @Override public boolean hasReleasableAnnotation() {
        return false;
    }
}
