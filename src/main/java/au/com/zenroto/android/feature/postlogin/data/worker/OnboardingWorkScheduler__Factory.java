/*
 * Creates OnboardingWorkScheduler in two steps: the no-argument constructor, then field injection
 * of the credential store, app config manager and WorkManager from the scope. The annotation flags
 * are all false, so Toothpick keeps no singleton of this class.
 */
package au.com.zenroto.android.feature.postlogin.data.worker;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

// Factory for OnboardingWorkScheduler
public final class OnboardingWorkScheduler__Factory implements Factory<OnboardingWorkScheduler> {
    private MemberInjector<OnboardingWorkScheduler> memberInjector = new OnboardingWorkScheduler__MemberInjector();

    @Override
    public OnboardingWorkScheduler createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        OnboardingWorkScheduler onboardingWorkScheduler = new OnboardingWorkScheduler();
        memberInjector.inject(onboardingWorkScheduler, targetScope);
        return onboardingWorkScheduler;
    }

    @Override
    public boolean hasReleasableAnnotation() {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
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
    public boolean hasSingletonAnnotation() {
        return false;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        // Returns the scope it is given, so dependencies resolve from wherever the instance is
        // requested rather than from a fixed annotated scope.
        return scope;
    }

}
