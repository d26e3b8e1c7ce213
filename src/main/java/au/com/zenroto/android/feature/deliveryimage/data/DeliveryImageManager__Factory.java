/*
 * Builds DeliveryImageManager for Toothpick. createInstance picks the root scope, constructs the
 * manager with its no-argument constructor, then passes it to the member injector so its fields
 * are set before it is returned. The flags mark the class as a singleton with a scope annotation,
 * so Toothpick keeps one instance in the root scope.
 */
package au.com.zenroto.android.feature.deliveryimage.data;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class DeliveryImageManager__Factory implements Factory<DeliveryImageManager> {

  @Override
  public au.com.zenroto.android.feature.deliveryimage.data.DeliveryImageManager createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.deliveryimage.data.DeliveryImageManager deliveryImageManager = new au.com.zenroto.android.feature.deliveryimage.data.DeliveryImageManager();
    // Injection runs after the constructor, so the manager's injected fields are still unset while
    // its constructor runs.
    memberInjector.inject(deliveryImageManager, targetScope);
    return deliveryImageManager;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  private MemberInjector<au.com.zenroto.android.feature.deliveryimage.data.DeliveryImageManager> memberInjector;

  {
    memberInjector = new au.com.zenroto.android.feature.deliveryimage.data.DeliveryImageManager__MemberInjector();
  }
}
