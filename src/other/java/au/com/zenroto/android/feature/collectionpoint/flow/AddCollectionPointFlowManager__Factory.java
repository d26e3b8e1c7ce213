/*
 * Builds AddCollectionPointFlowManager objects for Toothpick. It resolves them and their injected
 * fields from the enclosing add-collection-point flow scope rather than from the scope the request
 * came through.
 */
package au.com.zenroto.android.feature.collectionpoint.flow;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Factory for creating instances of {@link AddCollectionPointFlowManager}.
 */
@SuppressWarnings("unused")
public final class AddCollectionPointFlowManager__Factory implements Factory<AddCollectionPointFlowManager> {
  private MemberInjector<AddCollectionPointFlowManager> memberInjector =
      new AddCollectionPointFlowManager__MemberInjector();

  @Override
  public AddCollectionPointFlowManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AddCollectionPointFlowManager addCollectionPointFlowManager = new AddCollectionPointFlowManager();
    memberInjector.inject(addCollectionPointFlowManager, targetScope);
    return addCollectionPointFlowManager;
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
   * Reports true because the object belongs to the scope marked by
   * AddCollectionPointFlowScopeAnnotation.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Walks up from the given scope to the parent carrying that annotation. For a request from a
    // screen scope nested under the flow scope, the flows injected into the manager come from the
    // flow scope.
    return scope.getParentScope(AddCollectionPointFlowScope.AddCollectionPointFlowScopeAnnotation.class);
  }
}
