/*
 * Makes an OnboardingWorkScheduler by calling its no-argument constructor, then lets
 * OnboardingWorkScheduler__MemberInjector set the credential store, app config manager and
 * WorkManager fields from the scope it was given.
 */
package au.com.zenroto.android.feature.postlogin.worker;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class OnboardingWorkScheduler__Factory implements Factory<OnboardingWorkScheduler> {
    private MemberInjector<OnboardingWorkScheduler> memberInjector = new OnboardingWorkScheduler__MemberInjector();

    @Override
    public OnboardingWorkScheduler createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        OnboardingWorkScheduler onboardingWorkScheduler = new OnboardingWorkScheduler();
        // Dependencies are injected here rather than passed to the constructor, so the scheduler's
        // constructor cannot rely on them. Every flag below is false, and getTargetScope returns
        // its argument.
        this.memberInjector.inject(onboardingWorkScheduler, targetScope);
        return onboardingWorkScheduler;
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
