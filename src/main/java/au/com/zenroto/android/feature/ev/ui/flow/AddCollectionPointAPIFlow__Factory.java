/*
 * Builds AddCollectionPointAPIFlow objects for the Toothpick injector. createInstance resolves the
 * root scope, constructs the object with its no-arg constructor, and has the member injector fill
 * its fields from that root scope. The flags report the type as singleton-marked and scoped, so
 * Toothpick keeps one shared instance at the root.
 */
package au.com.zenroto.android.feature.ev.ui.flow;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AddCollectionPointAPIFlow__Factory implements Factory<AddCollectionPointAPIFlow> {
  private MemberInjector<AddCollectionPointAPIFlow> memberInjector =
      new AddCollectionPointAPIFlow__MemberInjector();

  @Override public AddCollectionPointAPIFlow createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AddCollectionPointAPIFlow addCollectionPointAPIFlow = new AddCollectionPointAPIFlow();
    memberInjector.inject(addCollectionPointAPIFlow, targetScope);
    return addCollectionPointAPIFlow;
  }

  @Override public Scope getTargetScope(Scope scope) {
    // Dependencies resolve from the root scope, not the caller's scope, so bindings made only in
    // child scopes are not seen by this object.
    return scope.getRootScope();
  }

  @Override public boolean hasSingletonAnnotation() {
    return true;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return true;
  }
}
