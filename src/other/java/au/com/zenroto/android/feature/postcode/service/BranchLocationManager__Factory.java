/*
 * Creates BranchLocationManager for Toothpick. createInstance builds it with the no-argument
 * constructor in the root scope, then lets BranchLocationManager__MemberInjector fill its fields
 * from that scope.
 */
package au.com.zenroto.android.feature.postcode.service;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class BranchLocationManager__Factory implements Factory<BranchLocationManager> {
  private MemberInjector<BranchLocationManager> memberInjector = new BranchLocationManager__MemberInjector();

  @Override
  public Scope getTargetScope(Scope scope) {
    // The root scope is used whatever scope asks, so the manager's dependencies come from there.
    return scope.getRootScope();
  }

  @Override
  public BranchLocationManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    BranchLocationManager branchLocationManager = new BranchLocationManager();
    memberInjector.inject(branchLocationManager, targetScope);
    return branchLocationManager;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    // It is reported as a singleton with a scope annotation, so Toothpick keeps one instance in
    // the target scope.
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
  public boolean hasScopeAnnotation() {
    return true;
  }
}
