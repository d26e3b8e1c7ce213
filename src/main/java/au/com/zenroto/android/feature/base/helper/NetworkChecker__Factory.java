/*
 * Creates the NetworkChecker singleton by calling its no-argument constructor, then fills its
 * fields through NetworkChecker__MemberInjector from the root scope. The injection has to run
 * before the instance is returned, because the constructor alone leaves those manager fields
 * unset.
 */
package au.com.zenroto.android.feature.base.helper;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class NetworkChecker__Factory implements Factory<NetworkChecker> {
  /**
   * One injector object per factory, reused for each instance the factory creates.
   */
  private MemberInjector<NetworkChecker> memberInjector = new NetworkChecker__MemberInjector();

  @Override
  public NetworkChecker createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    NetworkChecker networkChecker = new NetworkChecker();
    // Injects from the root scope, so the managers come from root bindings even when a child scope
    // asks.
    memberInjector.inject(networkChecker, targetScope);
    return networkChecker;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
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
