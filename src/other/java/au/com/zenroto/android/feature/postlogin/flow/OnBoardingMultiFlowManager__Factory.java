/*
 * Creates an OnBoardingMultiFlowManager with its no-argument constructor, then fills its fields
 * through the paired member injector. Dependencies are resolved against the enclosing scope bound
 * to OnBoardingMultiFlowScopeAnnotation, not against the scope that asked. hasScopeAnnotation
 * returning true goes with getTargetScope walking up to that parent, so a requesting scope must
 * sit inside such a scope.
 */
package au.com.zenroto.android.feature.postlogin.flow;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class OnBoardingMultiFlowManager__Factory implements Factory<OnBoardingMultiFlowManager> {
    private MemberInjector<OnBoardingMultiFlowManager> memberInjector = new OnBoardingMultiFlowManager__MemberInjector();

    @Override
    public OnBoardingMultiFlowManager createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        OnBoardingMultiFlowManager onBoardingMultiFlowManager = new OnBoardingMultiFlowManager();
        // Injection runs after construction, so screenPrefs and appConfigManager are still unset
        // while the constructor runs.
        this.memberInjector.inject(onBoardingMultiFlowManager, targetScope);
        return onBoardingMultiFlowManager;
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
        return true;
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
        return scope.getParentScope(OnBoardingMultiFlowScope.OnBoardingMultiFlowScopeAnnotation.class);
    }
}
