/*
 * Builds MDRegChecker objects by constructor injection: createInstance fetches five dependencies
 * from the scope and passes them to the constructor in its parameter order. The target scope is
 * the one passed in. That scope or one of its parents must bind an Activity, the loading and
 * auto-dispose providers, the UI handler and the local app config manager.
 */
package au.com.zenroto.android.feature.collectionpoint.helper;

import android.app.Activity;

import au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager;
import au.com.zenroto.android.feature.base.activity.errorhandling.UIHandler;
import au.com.zenroto.android.feature.base.activity.rxjava.AsyncLoadingTransformerProvider;
import au.com.zenroto.android.feature.base.activity.rxjava.AutoDisposeConverterProvider;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for creating instances of {@link MDRegChecker}.
 */
@SuppressWarnings("unused")
public final class MDRegChecker__Factory implements Factory<MDRegChecker> {
  @Override
  public MDRegChecker createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AsyncLoadingTransformerProvider asyncLoadingTransformerProvider = targetScope.getInstance(AsyncLoadingTransformerProvider.class);
    ILocalAppConfigManager localAppConfigManager = targetScope.getInstance(ILocalAppConfigManager.class);
    AutoDisposeConverterProvider autoDisposeConverterProvider = targetScope.getInstance(AutoDisposeConverterProvider.class);
    UIHandler uiHandler = targetScope.getInstance(UIHandler.class);
    // Taking Activity from the scope ties each MDRegChecker to whichever activity that scope chain
    // binds.
    Activity activity = targetScope.getInstance(Activity.class);
    // No member injector runs after construction, so the object is complete once the constructor
    // returns.
    MDRegChecker mDRegChecker = new MDRegChecker(asyncLoadingTransformerProvider, localAppConfigManager, autoDisposeConverterProvider, uiHandler, activity);
    return mDRegChecker;
  }

  @Override
  public boolean hasReleasableAnnotation() {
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

  /**
   * All flags are false, so a new MDRegChecker is built for each createInstance call rather than
   * shared.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
