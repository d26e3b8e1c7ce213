/*
 * Constructs an AttemptedDeliveryImageUiContainer from four dependencies looked up in the
 * requesting scope: the image analytics manager, the delivery image manager, a named coroutine
 * scope and the Application. The flags mark the class as unscoped and not a singleton.
 */
package au.com.zenroto.android.feature.attempteddelivery.image.ui.screen;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class AttemptedDeliveryImageUiContainer__Factory implements Factory<AttemptedDeliveryImageUiContainer> {

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returns the requesting scope unchanged, so the named coroutine scope is searched for there
    // instead of in the root.
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public AttemptedDeliveryImageUiContainer createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Object param1 = targetScope.getInstance(au.com.zenroto.android.feature.attempteddelivery.image.ui.AttemptedDeliveryImageAnalyticsManager.class);
    Object param2 = targetScope.getInstance(au.com.zenroto.android.feature.deliveryimage.data.DeliveryImageManager.class);
    // Only a CoroutineScope bound under the exact name "ViewModelCoroutineScope" satisfies this
    // lookup.
    Object param3 = targetScope.getInstance(kotlinx.coroutines.CoroutineScope.class, "ViewModelCoroutineScope");
    Object param4 = targetScope.getInstance(android.app.Application.class);
    // The arguments are passed in the same order they were fetched, which matches the
    // constructor's parameter order.
    return new au.com.zenroto.android.feature.attempteddelivery.image.ui.screen.AttemptedDeliveryImageUiContainer((au.com.zenroto.android.feature.attempteddelivery.image.ui.AttemptedDeliveryImageAnalyticsManager) param1, (au.com.zenroto.android.feature.deliveryimage.data.DeliveryImageManager) param2, (kotlinx.coroutines.CoroutineScope) param3, (android.app.Application) param4);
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
