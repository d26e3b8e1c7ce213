/*
 * Builds AddCollectionPointFlow with its no-argument constructor and no member injection. All
 * flags are false, so the instance is unscoped. When AddCollectionPointFlowManager's injector asks
 * for one, it is created in the flow scope.
 */
package au.com.zenroto.android.feature.collectionpoint.ui.flow;

import toothpick.Factory;
import toothpick.Scope;

public final class AddCollectionPointFlow__Factory implements Factory<AddCollectionPointFlow> {

  @Override
  public AddCollectionPointFlow createInstance(Scope scope) {
    // No member injector is used, so this flow gets no injected fields.
    return new AddCollectionPointFlow();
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

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

}
