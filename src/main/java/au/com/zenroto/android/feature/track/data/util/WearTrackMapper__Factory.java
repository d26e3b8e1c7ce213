/*
 * Toothpick factory for WearTrackMapper. It calls the no-argument constructor, then has
 * WearTrackMapper__MemberInjector fill the fields from the root scope. Its flags are the same as
 * the other factory's: scoped and singleton, not releasable.
 */
package au.com.zenroto.android.feature.track.data.util;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class WearTrackMapper__Factory implements Factory<WearTrackMapper> {
    private MemberInjector<WearTrackMapper> memberInjector = new WearTrackMapper__MemberInjector();

    @Override
    public WearTrackMapper createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        WearTrackMapper wearTrackMapper = new WearTrackMapper();
        // The fields are injected before the return, so callers only ever receive the mapper with
        // qrCodeUtil and credentialStore already assigned.
        memberInjector.inject(wearTrackMapper, targetScope);
        return wearTrackMapper;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope.getRootScope();
    }

    @Override
    public boolean hasProvidesReleasableAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonAnnotation() {
        return false;
    }

    @Override
    public boolean hasReleasableAnnotation() {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return true;
    }

    @Override
    public boolean hasSingletonAnnotation() {
        return true;
    }
}
