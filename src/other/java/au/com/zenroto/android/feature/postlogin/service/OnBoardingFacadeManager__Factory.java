/*
 * Builds OnBoardingFacadeManager through its constructor instead of through field injection, so
 * this factory has no member injector. createInstance resolves seven dependencies from the scope
 * and passes them to the constructor. Every flag is false and the scope is returned unchanged, so
 * each call resolves its arguments in the requesting scope and returns a new, uncached object.
 */
package au.com.zenroto.android.feature.postlogin.service;

import android.content.Context;

import au.com.zenroto.android.feature.appconfig.service.IAppConfigManager;
import au.com.zenroto.android.feature.authentication.service.IAuthManager;
import au.com.zenroto.android.feature.base.activity.sharedprefs.ScreenLogicPrefs;
import au.com.zenroto.android.feature.base.net.service.PostAPI;
import au.com.zenroto.android.feature.base.sharedprefs.CSSOCredentialStore;
import au.com.zenroto.android.feature.postlogin.worker.OnboardingWorkScheduler;

import toothpick.Factory;
import toothpick.Scope;

public final class OnBoardingFacadeManager__Factory implements Factory<OnBoardingFacadeManager> {

  @Override
  public OnBoardingFacadeManager createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // All seven lookups finish before the constructor runs, so if any of them throws, no
    // OnBoardingFacadeManager is created at all.
    PostAPI postAPI = scope.getInstance(PostAPI.class);
    IAppConfigManager iAppConfigManager = scope.getInstance(IAppConfigManager.class);
    ScreenLogicPrefs screenLogicPrefs = scope.getInstance(ScreenLogicPrefs.class);
    CSSOCredentialStore cssoCredentialStore = scope.getInstance(CSSOCredentialStore.class);
    IAuthManager iAuthManager = scope.getInstance(IAuthManager.class);
    // This asks for the general Context key, unlike SessionManager, which asks for the Application
    // key. It gets whatever the scope binds for Context.
    Context context = scope.getInstance(Context.class);
    OnboardingWorkScheduler onboardingWorkScheduler = scope.getInstance(OnboardingWorkScheduler.class);
    return new OnBoardingFacadeManager(postAPI, iAppConfigManager, screenLogicPrefs, cssoCredentialStore, iAuthManager, context, onboardingWorkScheduler);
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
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
