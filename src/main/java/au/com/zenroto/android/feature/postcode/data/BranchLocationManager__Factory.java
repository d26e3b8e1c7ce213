/*
 * Builds BranchLocationManager instances for Toothpick. createInstance makes the object with its
 * no-argument constructor, then hands it to BranchLocationManager__MemberInjector, which fills its
 * fields from the scope returned by getTargetScope.
 */
package au.com.zenroto.android.feature.postcode.data;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class BranchLocationManager__Factory implements Factory<BranchLocationManager> {
  private MemberInjector<BranchLocationManager> memberInjector = new BranchLocationManager__MemberInjector();

  @Override
  public BranchLocationManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    BranchLocationManager branchLocationManager = new BranchLocationManager();
    memberInjector.inject(branchLocationManager, targetScope);
    return branchLocationManager;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Dependencies are looked up in the root scope, whichever child scope asked for the manager.
    return scope.getRootScope();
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
    // The scope and singleton flags set to true are what Toothpick reads to decide whether to keep
    // and reuse the created instance.
    return true;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
