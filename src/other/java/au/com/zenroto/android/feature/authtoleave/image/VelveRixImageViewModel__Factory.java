/*
 * Lets Toothpick create VelveRixImageViewModel instances. It calls the no-argument constructor and
 * then injects fields through its own member injector, in the scope passed in, since
 * getTargetScope returns that scope unchanged. All five annotation checks return false, so no
 * singleton, releasable or scope binding is declared for the view model.
 */
package au.com.zenroto.android.feature.authtoleave.image;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class VelveRixImageViewModel__Factory implements Factory<VelveRixImageViewModel> {

    /**
     * A single injector instance is shared by all instances this factory creates.
     */
    private MemberInjector<VelveRixImageViewModel> memberInjector = new VelveRixImageViewModel__MemberInjector();

    @Override
    public VelveRixImageViewModel createInstance(Scope scope) {
        Scope toothpick_injectortargetScope = getTargetScope(scope);
        VelveRixImageViewModel velveRixImageViewModel = new VelveRixImageViewModel();
        memberInjector.inject(velveRixImageViewModel, toothpick_injectortargetScope);
        return velveRixImageViewModel;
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
