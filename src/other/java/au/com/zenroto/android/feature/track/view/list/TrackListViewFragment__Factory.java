package au.com.zenroto.android.feature.track.view.list;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Produces TrackListViewFragment objects for Toothpick. It calls the no-argument constructor, then
 * injects the object through the paired member injector, which runs the BaseFragment injector
 * first and then sets nine view-level fields.
 */
public final class TrackListViewFragment__Factory implements Factory<TrackListViewFragment> {
  private MemberInjector<TrackListViewFragment> memberInjector = new TrackListViewFragment__MemberInjector();

  /**
   * The object is injected in the scope that getTargetScope returns, which here is the argument
   * itself.
   */
  @Override public TrackListViewFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    TrackListViewFragment trackListViewFragment = new TrackListViewFragment();
    memberInjector.inject(trackListViewFragment, targetScope);
    return trackListViewFragment;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Each flag reports false, so Toothpick ties the fragment to no scope and rebuilds it on every
   * request.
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
