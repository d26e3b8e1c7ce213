/*
 * Builds AddCollectionPointFlow objects with the no-argument constructor and nothing more. There
 * is no member injector and no scope lookup, so the scope passed in is ignored.
 */
package au.com.zenroto.android.feature.collectionpoint.flow;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for creating instances of {@link AddCollectionPointFlow}.
 */
@SuppressWarnings("unused")
public final class AddCollectionPointFlow__Factory implements Factory<AddCollectionPointFlow> {
  @Override
  public AddCollectionPointFlow createInstance(Scope scope) {
    AddCollectionPointFlow addCollectionPointFlow = new AddCollectionPointFlow();
    return addCollectionPointFlow;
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
   * With all flags false the object is unscoped, and each createInstance call returns a new
   * AddCollectionPointFlow.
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
