/*
 * Toothpick factory for GeoFenceWearNotification: it builds the object with its no-arg constructor
 * and then fills its fields through the member injector. Dependencies are always resolved from the
 * root of whatever scope is passed in. The true scope and singleton flags, together with the root
 * target scope, let Toothpick keep one shared instance at the root scope.
 */
package au.com.zenroto.android.feature.geofence.ui.push;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class GeoFenceWearNotification__Factory implements Factory<GeoFenceWearNotification> {
    private MemberInjector<GeoFenceWearNotification> memberInjector = new GeoFenceWearNotification__MemberInjector();

    @Override
    public Scope getTargetScope(Scope scope) {
        // Walks up to the root whatever scope is asked, so even a call from a child scope is
        // served by root-level bindings.
        return scope.getRootScope();
    }

    @Override
    public GeoFenceWearNotification createInstance(Scope scope) {
        final Scope targetScope = getTargetScope(scope);
        final GeoFenceWearNotification instance = new GeoFenceWearNotification();
        memberInjector.inject(instance, targetScope);
        return instance;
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
