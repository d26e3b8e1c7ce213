/*
 * Toothpick factory that builds an NPSUiContainer by constructor injection. createInstance
 * resolves the four dependencies from the scope it is given and passes them to the constructor in
 * that order. Every annotation flag is false, so Toothpick keeps no cached container and each
 * request builds a new one.
 */
package au.com.zenroto.android.feature.nps.ui.screen;

import au.com.zenroto.android.feature.logging.data.ILogger;
import au.com.zenroto.android.feature.nps.data.NPSManager;
import au.com.zenroto.android.feature.nps.ui.NPSAnalyticsManager;

import kotlinx.coroutines.CoroutineScope;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory class used to construct instances of 'au.com.zenroto.android.feature.nps.ui.screen.NPSUiContainer'.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NPSUiContainer__Factory implements Factory<NPSUiContainer> {
  @Override
  public NPSUiContainer createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    NPSManager npsManager = targetScope.getInstance(NPSManager.class);
    ILogger logger = targetScope.getInstance(ILogger.class);
    NPSAnalyticsManager analyticsManager = targetScope.getInstance(NPSAnalyticsManager.class);
    // The CoroutineScope is looked up under the name ViewModelCoroutineScope. An unnamed
    // CoroutineScope binding does not satisfy this lookup, so the scope must hold a binding under
    // that exact name.
    CoroutineScope coroutineScope = targetScope.getInstance(CoroutineScope.class, "ViewModelCoroutineScope");
    return new NPSUiContainer(
      npsManager
      , logger
      , analyticsManager
      , coroutineScope
    );
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
