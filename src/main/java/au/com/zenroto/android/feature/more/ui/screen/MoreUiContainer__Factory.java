/*
 * Builds a MoreUiContainer for the Toothpick dependency injection library by looking up its six
 * constructor dependencies in the scope that asks for it and passing them in a fixed order. Every
 * annotation flag reports false, so the container is neither bound to a particular scope nor kept
 * as a singleton.
 */
package au.com.zenroto.android.feature.more.ui.screen;

import au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager;
import au.com.zenroto.android.feature.base.data.APCredentialStore;
import au.com.zenroto.android.feature.base.data.sharedprefs.DarkModeSharePreference;
import au.com.zenroto.android.feature.base.ui.activity.sharedprefs.ScreenLogicPrefs;
import au.com.zenroto.android.feature.more.ui.MoreAnalyticsManager;

import kotlinx.coroutines.CoroutineScope;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({   
  "unchecked",
  "deprecation"
})
public final class MoreUiContainer__Factory
    implements Factory<MoreUiContainer> {

  @Override
  @SuppressWarnings("unchecked")
  public MoreUiContainer createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The CoroutineScope is looked up by the name "ViewModelCoroutineScope", so only a binding
    // registered under that exact name matches; an unnamed CoroutineScope binding is not used
    // here.
    return new MoreUiContainer((APCredentialStore) targetScope.getInstance(APCredentialStore.class), (ScreenLogicPrefs) targetScope.getInstance(ScreenLogicPrefs.class), (DarkModeSharePreference) targetScope.getInstance(DarkModeSharePreference.class), (ILocalAppConfigManager) targetScope.getInstance(ILocalAppConfigManager.class), (MoreAnalyticsManager) targetScope.getInstance(MoreAnalyticsManager.class), (CoroutineScope) targetScope.getInstance(CoroutineScope.class, "ViewModelCoroutineScope"));
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the given scope, rather than the root, means each dependency is resolved from
    // whichever scope requested the container.
    return scope;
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
  public boolean hasReleasableAnnotation() {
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
