/*
 * Builds AddCollectionPointFinishFlow objects for Toothpick. createInstance makes a fresh object
 * with its no-argument constructor, then fills its fields through the member injector. It uses the
 * caller's own scope, since getTargetScope returns its argument unchanged.
 */
package au.com.zenroto.android.feature.collectionpoint.flow;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Factory for creating instances of {@link AddCollectionPointFinishFlow}.
 */
@SuppressWarnings("unused")
public final class AddCollectionPointFinishFlow__Factory implements Factory<AddCollectionPointFinishFlow> {
  /**
   * One injector instance is created per factory and reused for every object it builds.
   */
  private MemberInjector<AddCollectionPointFinishFlow> memberInjector =
      new AddCollectionPointFinishFlow__MemberInjector();

  @Override
  public AddCollectionPointFinishFlow createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AddCollectionPointFinishFlow addCollectionPointFinishFlow = new AddCollectionPointFinishFlow();
    memberInjector.inject(addCollectionPointFinishFlow, targetScope);
    return addCollectionPointFinishFlow;
  }

  /**
   * All five annotation flags are false, so Toothpick neither ties this object to a particular
   * scope nor keeps it as a singleton.
   */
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

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
