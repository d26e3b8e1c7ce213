/*
 * Builds a FragmentDispatchManager for Toothpick. createInstance picks the target scope, calls the
 * no-arg constructor, and then fills the object's fields through the member injector from that
 * scope.
 */
package au.com.zenroto.android.feature.base.activity.flow;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class FragmentDispatchManager__Factory implements Factory<FragmentDispatchManager> {
  private MemberInjector<FragmentDispatchManager> memberInjector = new FragmentDispatchManager__MemberInjector();

  @Override
  @SuppressWarnings("unchecked")
  public FragmentDispatchManager createInstance(Scope scope) {
    Scope toothpickParentScope = getTargetScope(scope);
    FragmentDispatchManager fragmentDispatchManager = new FragmentDispatchManager();
    memberInjector.inject(fragmentDispatchManager, toothpickParentScope);
    return fragmentDispatchManager;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Finds the nearest enclosing scope bound to FragmentDispatchScopeAnnotation, so the object
    // and its dependencies come from that scope rather than the one that asked.
    return scope.getParentScope(au.com.zenroto.android.feature.base.activity.flow.FragmentDispatchScopeAnnotation.class);
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return true;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    // With the scope and releasable flags also true, Toothpick keeps one instance in the target
    // scope and may drop it when that scope releases its releasable instances.
    return true;
  }

}
