/*
 * Builds CollectionDelegationFlow objects for Toothpick. It calls the no-argument constructor and
 * passes the object to CollectionDelegationFlow__MemberInjector, which sets its fields and runs
 * initFlow. Every annotation check returns false and getTargetScope returns its argument. So each
 * createInstance call makes a new object injected from the scope passed in.
 */
package au.com.zenroto.android.feature.collectiondelegation.ui.flow;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

// Factory for CollectionDelegationFlow
public final class CollectionDelegationFlow__Factory implements Factory<CollectionDelegationFlow> {
  private MemberInjector<CollectionDelegationFlow> memberInjector = new CollectionDelegationFlow__MemberInjector();

  @Override
  public boolean hasSingletonAnnotation() {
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
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public CollectionDelegationFlow createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CollectionDelegationFlow collectionDelegationFlow = new CollectionDelegationFlow();
    memberInjector.inject(collectionDelegationFlow, targetScope);
    return collectionDelegationFlow;
  }

}
