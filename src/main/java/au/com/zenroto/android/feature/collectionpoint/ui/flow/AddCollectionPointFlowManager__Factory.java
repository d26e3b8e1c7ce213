/*
 * Builds AddCollectionPointFlowManager for Toothpick inside the nearest parent scope annotated
 * with AddCollectionPointFlowScopeAnnotation. The member injector then fills its fields from that
 * scope.
 */
package au.com.zenroto.android.feature.collectionpoint.ui.flow;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AddCollectionPointFlowManager__Factory implements Factory<AddCollectionPointFlowManager> {

  private MemberInjector<AddCollectionPointFlowManager> memberInjector = new AddCollectionPointFlowManager__MemberInjector();

  @Override
  public Scope getTargetScope(Scope scope) {
    // The lookup walks up from the requesting scope, so a request from any child of the flow scope
    // resolves in the flow scope itself.
    return scope.getParentScope(AddCollectionPointFlowScope.AddCollectionPointFlowScopeAnnotation.class);
  }

  @Override
  public AddCollectionPointFlowManager createInstance(Scope scope) {
    // The target scope is resolved before injection, so the manager's sub-flows also come from the
    // flow scope and not from the child scope that asked.
    Scope targetScope = getTargetScope(scope);
    AddCollectionPointFlowManager addCollectionPointFlowManager = new AddCollectionPointFlowManager();
    memberInjector.inject(addCollectionPointFlowManager, targetScope);
    return addCollectionPointFlowManager;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // Returning true marks the type as scoped, so Toothpick keeps one manager per flow scope
    // instead of building a new one on each request.
    return true;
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
