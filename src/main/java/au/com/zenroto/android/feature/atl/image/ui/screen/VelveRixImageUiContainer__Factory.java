/*
 * Builds VelveRixImageUiContainer from the image analytics manager, a DeliveryImageManager and a
 * CoroutineScope, all requested from the caller's scope, and makes a new container on every
 * request.
 */
package au.com.zenroto.android.feature.atl.image.ui.screen;

import au.com.zenroto.android.feature.atl.image.ui.VelveRixImageAnalyticsManager;
import au.com.zenroto.android.feature.deliveryimage.data.DeliveryImageManager;

import kotlinx.coroutines.CoroutineScope;

import toothpick.Factory;
import toothpick.Scope;

public final class VelveRixImageUiContainer__Factory implements Factory<VelveRixImageUiContainer> {
  @Override
  public VelveRixImageUiContainer createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The CoroutineScope is fetched by the name ViewModelCoroutineScope, so an unnamed
    // CoroutineScope binding does not satisfy it; the analytics manager, though requested here, is
    // built by its own factory in the root scope.
    return new VelveRixImageUiContainer(targetScope.getInstance(VelveRixImageAnalyticsManager.class), targetScope.getInstance(DeliveryImageManager.class), targetScope.getInstance(CoroutineScope.class, "ViewModelCoroutineScope"));
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
