/*
 * Constructs OnboardingManager by constructor injection only. The app config manager, screen logic
 * preferences and an Android Context are resolved from the target scope and passed in that order.
 * No member injector runs, so the instance is complete once the constructor returns. Every
 * annotation flag is false, which leaves the class unscoped.
 */
package au.com.zenroto.android.feature.postlogin.data;

import android.content.Context;

import au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager;
import au.com.zenroto.android.feature.base.ui.activity.sharedprefs.ScreenLogicPrefs;

import toothpick.Factory;
import toothpick.Scope;

// Factory for OnboardingManager
public final class OnboardingManager__Factory implements Factory<OnboardingManager> {

    @Override
    public OnboardingManager createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        ILocalAppConfigManager iLocalAppConfigManager = targetScope.getInstance(ILocalAppConfigManager.class);
        ScreenLogicPrefs screenLogicPrefs = targetScope.getInstance(ScreenLogicPrefs.class);
        // The Context comes from whatever binding the scope, or one of its parents, holds for the
        // Context type.
        Context context = targetScope.getInstance(Context.class);
        OnboardingManager onboardingManager = new OnboardingManager(iLocalAppConfigManager, screenLogicPrefs, context);
        return onboardingManager;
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
        return scope;
    }

}
