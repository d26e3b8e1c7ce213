/*
 * Builds WhatsNewUiContainer with constructor injection. createInstance pulls ScreenLogicPrefs,
 * the Application, a WhatsNewAnalyticsManager and a named CoroutineScope from one scope and passes
 * all four to the constructor. No annotation flag is set, so every call creates a fresh container.
 */
package au.com.zenroto.android.feature.intro.whatsnew.screen;

import android.app.Application;

import au.com.zenroto.android.feature.base.activity.sharedprefs.ScreenLogicPrefs;

import kotlinx.coroutines.CoroutineScope;

import toothpick.Factory;
import toothpick.Scope;

public final class WhatsNewUiContainer__Factory implements Factory<WhatsNewUiContainer> {
  @Override public WhatsNewUiContainer createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ScreenLogicPrefs screenLogicPrefs = targetScope.getInstance(ScreenLogicPrefs.class);
    Application application = targetScope.getInstance(Application.class);
    WhatsNewAnalyticsManager analyticsManager = targetScope.getInstance(WhatsNewAnalyticsManager.class);
    // The CoroutineScope is looked up under the name "ViewModelCoroutineScope", so only a binding
    // registered under that exact name satisfies this call; an unnamed CoroutineScope binding does
    // not.
    CoroutineScope coroutineScope = targetScope.getInstance(CoroutineScope.class, "ViewModelCoroutineScope");
    return new WhatsNewUiContainer(screenLogicPrefs, application, analyticsManager, coroutineScope);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }
}
