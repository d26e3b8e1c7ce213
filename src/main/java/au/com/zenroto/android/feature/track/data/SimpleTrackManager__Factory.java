/*
 * Builds SimpleTrackManager for Toothpick by constructing it and running
 * SimpleTrackManager__MemberInjector against the root scope. That injector fills the base fields
 * and the two nested track managers. The scope and singleton flags keep a single instance in the
 * root scope.
 */
package au.com.zenroto.android.feature.track.data;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SimpleTrackManager__Factory implements Factory<SimpleTrackManager> {
  private MemberInjector<SimpleTrackManager> memberInjector =
      new SimpleTrackManager__MemberInjector();

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override
  public SimpleTrackManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SimpleTrackManager simpleTrackManager = new SimpleTrackManager();
    // Injection happens after construction, so the nested managers are null until this call
    // returns.
    memberInjector.inject(simpleTrackManager, targetScope);
    return simpleTrackManager;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
  }
}
