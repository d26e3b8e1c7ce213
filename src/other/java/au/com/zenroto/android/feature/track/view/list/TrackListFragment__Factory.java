/*
 * Creates TrackListFragment objects for Toothpick with the no-argument constructor. Each new
 * object goes through the paired member injector, which fills both the BaseTrackFragment fields
 * and the list fields, before it is returned.
 */
package au.com.zenroto.android.feature.track.view.list;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class TrackListFragment__Factory implements Factory<TrackListFragment> {
  private MemberInjector<TrackListFragment> memberInjector = new TrackListFragment__MemberInjector();

  /**
   * The object is injected in the same scope that was passed in, because getTargetScope returns
   * its argument as is.
   */
  @Override public TrackListFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    TrackListFragment trackListFragment = new TrackListFragment();
    memberInjector.inject(trackListFragment, targetScope);
    return trackListFragment;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * With all flags false, instances are neither cached nor scoped, so each call gives a new
   * fragment.
   */
  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }
}
