/*
 * Builds TrackEddManager without any scope or singleton annotation. getTargetScope returns the
 * requesting scope itself, and each createInstance call makes a new instance and injects it there.
 * Its three fields resolve from that requesting scope, so bindings in a child scope apply.
 */
package au.com.zenroto.android.feature.track.data;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class TrackEddManager__Factory implements Factory<TrackEddManager> {
  private MemberInjector<TrackEddManager> memberInjector =
      new TrackEddManager__MemberInjector();

  @Override
  public TrackEddManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    TrackEddManager trackEddManager = new TrackEddManager();
    memberInjector.inject(trackEddManager, targetScope);
    return trackEddManager;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // There is no switch to the root scope here, unlike the root-scoped factories.
    return scope;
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
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
