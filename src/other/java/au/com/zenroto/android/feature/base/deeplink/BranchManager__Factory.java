/*
 * Builds BranchManager objects for Toothpick. createInstance moves to the root of whatever scope
 * it is given, calls the no-argument constructor, and then hands the object to
 * BranchManager__MemberInjector, which fills its fields from that root scope. The singleton and
 * scope flags both report true.
 */
package au.com.zenroto.android.feature.base.deeplink;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class BranchManager__Factory implements Factory<BranchManager> {

  /**
   * Set once in the constructor and shared by every createInstance call on this factory.
   */
  private MemberInjector<BranchManager> memberInjector;

  public BranchManager__Factory() {
    super();
    memberInjector = new BranchManager__MemberInjector();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override
  public BranchManager createInstance(Scope targetScope) {
    // Because the parameter is reassigned, injection draws from the root scope, not from the child
    // scope the caller passed in.
    targetScope = getTargetScope(targetScope);
    BranchManager branchManager = new BranchManager();
    memberInjector.inject(branchManager, targetScope);
    return branchManager;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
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
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
