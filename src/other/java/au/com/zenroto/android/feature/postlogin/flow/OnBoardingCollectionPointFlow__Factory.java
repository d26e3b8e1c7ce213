/*
 * Builds an OnBoardingCollectionPointFlow by taking a FlowOptions instance from the requesting
 * scope and passing it to the constructor, with no field injection afterwards.
 */
package au.com.zenroto.android.feature.postlogin.flow;

import au.com.zenroto.android.feature.base.activity.flow.FlowOptions;

import toothpick.Factory;
import toothpick.Scope;

public final class OnBoardingCollectionPointFlow__Factory implements Factory<OnBoardingCollectionPointFlow> {
    @Override
    public OnBoardingCollectionPointFlow createInstance(Scope scope) {
        // Each call constructs a new flow, and because getTargetScope returns its argument,
        // FlowOptions must be resolvable from the caller's own scope or one of its parents.
        return new OnBoardingCollectionPointFlow(getTargetScope(scope).getInstance(FlowOptions.class));
    }

    @Override
    public boolean hasProvidesSingletonAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesReleasableAnnotation() {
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

    @Override
    public boolean hasReleasableAnnotation() {
        return false;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }
}
