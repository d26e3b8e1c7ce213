/*
 * Builds an OnboardingManager entirely through its constructor, with no member injection step. It
 * passes in the local app config manager, the screen logic preferences and an Android Context, all
 * looked up in the requesting scope.
 */
package au.com.zenroto.android.feature.postlogin.service;

import android.content.Context;

import au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager;
import au.com.zenroto.android.feature.base.activity.sharedprefs.ScreenLogicPrefs;

import toothpick.Factory;
import toothpick.Scope;

public final class OnboardingManager__Factory implements Factory<OnboardingManager> {
    @Override
    public OnboardingManager createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        // Java evaluates the three lookups left to right before the constructor is called, so if
        // any lookup throws, the constructor never runs and no partly built manager exists.
        return new OnboardingManager(targetScope.getInstance(ILocalAppConfigManager.class), targetScope.getInstance(ScreenLogicPrefs.class), targetScope.getInstance(Context.class));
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
