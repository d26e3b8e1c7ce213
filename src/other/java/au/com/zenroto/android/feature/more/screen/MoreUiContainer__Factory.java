/*
 * Assembles a MoreUiContainer from six dependencies pulled out of the Toothpick scope. These are
 * the credential store, screen logic prefs, dark mode preference, local app config manager, more
 * analytics manager and a coroutine scope. The MoreAnalyticsManager it asks for is itself built by
 * a factory of the same shape when the scope has no other binding for it. All annotation flags
 * return false, so the factory declares no scoping or caching for the container.
 */
package au.com.zenroto.android.feature.more.screen;

import toothpick.Factory;
import toothpick.Scope;

public final class MoreUiContainer__Factory implements Factory<au.com.zenroto.android.feature.more.screen.MoreUiContainer> {
  @Override public au.com.zenroto.android.feature.more.screen.MoreUiContainer createInstance(Scope scope) {
    // The scope is used as given, so every lookup below searches the caller's scope.
    Scope toothpick_scope = getTargetScope(scope);
    au.com.zenroto.android.feature.base.APCredentialStore credentialStore = toothpick_scope.getInstance(au.com.zenroto.android.feature.base.APCredentialStore.class);

    au.com.zenroto.android.feature.base.activity.sharedprefs.ScreenLogicPrefs screenLogicPrefs = toothpick_scope.getInstance(au.com.zenroto.android.feature.base.activity.sharedprefs.ScreenLogicPrefs.class);

    au.com.zenroto.android.feature.base.sharedprefs.DarkModeSharePreference darkModeSharePreference = toothpick_scope.getInstance(au.com.zenroto.android.feature.base.sharedprefs.DarkModeSharePreference.class);

    au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager localAppConfigManager = toothpick_scope.getInstance(au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager.class);

    au.com.zenroto.android.feature.more.screen.MoreAnalyticsManager moreAnalyticsManager = toothpick_scope.getInstance(au.com.zenroto.android.feature.more.screen.MoreAnalyticsManager.class);

    // Looked up by type plus the name "ViewModelCoroutineScope". A binding of CoroutineScope
    // without that exact name will not satisfy this lookup.
    kotlinx.coroutines.CoroutineScope coroutineScope = toothpick_scope.getInstance(kotlinx.coroutines.CoroutineScope.class, "ViewModelCoroutineScope");

    // Constructor order is credentials, screen prefs, dark mode, app config, analytics, coroutine
    // scope. A reordered constructor needs this call changed to match.
    return new au.com.zenroto.android.feature.more.screen.MoreUiContainer(credentialStore, screenLogicPrefs, darkModeSharePreference, localAppConfigManager, moreAnalyticsManager, coroutineScope);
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
