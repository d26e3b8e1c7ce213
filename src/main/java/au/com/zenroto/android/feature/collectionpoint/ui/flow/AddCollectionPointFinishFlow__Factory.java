/*
 * Builds AddCollectionPointFinishFlow for Toothpick by calling its no-argument constructor and
 * then filling its fields through the matching member injector. Every has-annotation flag returns
 * false, so the instance is unscoped: it is neither cached nor a singleton, and it is resolved in
 * whatever scope requested it.
 */
package au.com.zenroto.android.feature.collectionpoint.ui.flow;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AddCollectionPointFinishFlow__Factory implements Factory<AddCollectionPointFinishFlow> {

  private MemberInjector<AddCollectionPointFinishFlow> memberInjector = new AddCollectionPointFinishFlow__MemberInjector();

  @Override
  public AddCollectionPointFinishFlow createInstance(Scope scope) {
    // The target scope is the requesting scope itself, so the injected fields come from the same
    // scope that asked for the object.
    Scope targetScope = getTargetScope(scope);
    AddCollectionPointFinishFlow addCollectionPointFinishFlow = new AddCollectionPointFinishFlow();
    // Injection runs after construction, so the constructor cannot yet see sourceTrack.
    memberInjector.inject(addCollectionPointFinishFlow, targetScope);
    return addCollectionPointFinishFlow;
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
