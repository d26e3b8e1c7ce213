/*
 * Lets Toothpick create VelveRixImageFragment instances. createInstance builds the fragment with
 * its no-argument constructor and runs the member injector on it. Injection uses the very scope it
 * was asked from, because getTargetScope returns that scope unchanged. Every annotation query
 * answers false, so the factory declares no singleton, releasable or scope binding.
 */
package au.com.zenroto.android.feature.authtoleave.image;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class VelveRixImageFragment__Factory implements Factory<VelveRixImageFragment> {

    /**
     * One injector is created with the factory and reused for every createInstance call.
     */
    private MemberInjector<VelveRixImageFragment> memberInjector = new VelveRixImageFragment__MemberInjector();

    @Override
    public VelveRixImageFragment createInstance(Scope scope) {
        Scope toothpick_injectortargetScope = getTargetScope(scope);
        VelveRixImageFragment velveRixImageFragment = new VelveRixImageFragment();
        memberInjector.inject(velveRixImageFragment, toothpick_injectortargetScope);
        return velveRixImageFragment;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override
    public boolean hasReleasableAnnotation() {
        return false;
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
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasSingletonAnnotation() {
        return false;
    }
}
