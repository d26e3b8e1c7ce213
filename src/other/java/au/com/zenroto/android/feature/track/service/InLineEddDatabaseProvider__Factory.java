/*
 * Builds InLineEddDatabaseProvider objects for Toothpick: createInstance constructs the provider
 * with no arguments, resolves the target scope, which is the given scope unchanged, and has the
 * member injector set its context from that scope. Every annotation flag returns false.
 */
package au.com.zenroto.android.feature.track.service;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Defines how to inject the dependencies of {@code au.com.zenroto.android.feature.track.service.InLineEddDatabaseProvider}.
 */
public final class InLineEddDatabaseProvider__Factory implements Factory<InLineEddDatabaseProvider> {
  private MemberInjector<InLineEddDatabaseProvider> memberInjector = new InLineEddDatabaseProvider__MemberInjector();

  @Override public InLineEddDatabaseProvider createInstance(Scope scope) {
    // The instance is created before the scope is resolved; since getTargetScope returns its
    // argument unchanged, this order has no effect on what gets injected.
    InLineEddDatabaseProvider targetInstance = new InLineEddDatabaseProvider();
    Scope targetScope = getTargetScope(scope);
    memberInjector.inject(targetInstance, targetScope);
    return targetInstance;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }
}
