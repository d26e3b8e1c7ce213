/*
 * Builds an AttemptedDeliveryCardUiContainer for the Toothpick injector by looking up seven
 * dependencies in the requesting scope and passing them to its constructor. The CoroutineScope is
 * found by class plus the name "ViewModelCoroutineScope", while the other six are found by class
 * alone. getTargetScope returns the caller's scope and every flag method returns false, so each
 * request builds a new container from whichever scope asked for it, with no caching.
 */
package au.com.zenroto.android.feature.attempteddelivery.ui.view;

import android.app.Application;

import au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager;
import au.com.zenroto.android.feature.attempteddelivery.ui.AttemptedDeliveryCardAnalyticsManager;
import au.com.zenroto.android.feature.base.data.APCredentialStore;
import au.com.zenroto.android.feature.base.helper.format.DateUtil;
import au.com.zenroto.android.feature.locations.data.LocationSearchManager;

import kotlinx.coroutines.CoroutineScope;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class AttemptedDeliveryCardUiContainer__Factory implements Factory<au.com.zenroto.android.feature.attempteddelivery.ui.view.AttemptedDeliveryCardUiContainer> {

  @Override
  public au.com.zenroto.android.feature.attempteddelivery.ui.view.AttemptedDeliveryCardUiContainer createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Toothpick keys a binding by class and name together, so only a CoroutineScope bound under
    // exactly this name matches; an unnamed CoroutineScope binding is a different key.
    CoroutineScope coroutineScope = (CoroutineScope) targetScope.getInstance(CoroutineScope.class, "ViewModelCoroutineScope");
    ILocalAppConfigManager iLocalAppConfigManager = (ILocalAppConfigManager) targetScope.getInstance(ILocalAppConfigManager.class);
    LocationSearchManager locationSearchManager = (LocationSearchManager) targetScope.getInstance(LocationSearchManager.class);
    DateUtil dateUtil = (DateUtil) targetScope.getInstance(DateUtil.class);
    Application application = (Application) targetScope.getInstance(Application.class);
    APCredentialStore aPCredentialStore = (APCredentialStore) targetScope.getInstance(APCredentialStore.class);
    AttemptedDeliveryCardAnalyticsManager attemptedDeliveryCardAnalyticsManager = (AttemptedDeliveryCardAnalyticsManager) targetScope.getInstance(AttemptedDeliveryCardAnalyticsManager.class);
    // If Toothpick cannot resolve any lookup above, the build stops there and this constructor
    // never runs.
    return new au.com.zenroto.android.feature.attempteddelivery.ui.view.AttemptedDeliveryCardUiContainer(coroutineScope, iLocalAppConfigManager, locationSearchManager, dateUtil, application, aPCredentialStore, attemptedDeliveryCardAnalyticsManager);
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
