/*
 * Builds the root-scoped singleton TrackManager. It constructs the object with its no-argument
 * constructor, then runs TrackManager__MemberInjector against the root scope; that injector chains
 * through the SimpleTrackManager and BaseTrackManager injectors.
 */
package au.com.zenroto.android.feature.track.data;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class TrackManager__Factory implements Factory<TrackManager> {
  private MemberInjector<TrackManager> memberInjector = new TrackManager__MemberInjector();

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override
  public TrackManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    TrackManager trackManager = new TrackManager();
    // All inherited and own fields are filled in this one call, with the base fields first.
    memberInjector.inject(trackManager, targetScope);
    return trackManager;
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
