/*
 * Builds a WhatsNewUiContainer by fetching its four constructor dependencies from the requesting
 * scope and passing them in the constructor's order: prefs, application, analytics manager, then
 * coroutine scope. createInstance always calls the constructor, so each call returns a new
 * container. Every annotation flag reports false, so nothing here ties the container to one scope.
 */
package au.com.zenroto.android.feature.intro.whatsnew.ui.screen;

import android.app.Application;

import au.com.zenroto.android.feature.base.ui.activity.sharedprefs.ScreenLogicPrefs;
import au.com.zenroto.android.feature.intro.whatsnew.ui.WhatsNewAnalyticsManager;

import kotlinx.coroutines.CoroutineScope;

import toothpick.Factory;
import toothpick.Scope;

public final class WhatsNewUiContainer__Factory implements Factory<WhatsNewUiContainer> {
  @Override
  @SuppressWarnings("unchecked")
  public WhatsNewUiContainer createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ScreenLogicPrefs screenLogicPrefs = targetScope.getInstance(ScreenLogicPrefs.class);
    Application context = targetScope.getInstance(Application.class);
    WhatsNewAnalyticsManager whatsNewAnalyticsManager = targetScope.getInstance(WhatsNewAnalyticsManager.class);
    // The scope is looked up under the name "ViewModelCoroutineScope", so a binding with that
    // exact name must exist; an unnamed CoroutineScope binding does not satisfy this lookup.
    CoroutineScope viewModelCoroutineScope = targetScope.getInstance(CoroutineScope.class, "ViewModelCoroutineScope");
    WhatsNewUiContainer whatsNewUiContainer = new WhatsNewUiContainer(screenLogicPrefs, context, whatsNewAnalyticsManager, viewModelCoroutineScope);
    return whatsNewUiContainer;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Resolves in the caller's own scope, so the lookups above start from whichever scope asked
    // for the container.
    return scope;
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
}
