/*
 * Toothpick factory for TrackListViewFragment. createInstance builds the fragment with its
 * no-argument constructor and injects it in the scope it was given. Every annotation flag returns
 * false, so the fragment has no scope, singleton or releasable annotation.
 */
package au.com.zenroto.android.feature.track.ui.view.list;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class TrackListViewFragment__Factory implements Factory<TrackListViewFragment> {
  private MemberInjector<TrackListViewFragment> memberInjector = new TrackListViewFragment__MemberInjector();

  @Override
  public TrackListViewFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    TrackListViewFragment trackListViewFragment = new TrackListViewFragment();
    // The member injector also runs the BaseFragment injector, so inherited fields are filled by
    // this same call.
    memberInjector.inject(trackListViewFragment, targetScope);
    return trackListViewFragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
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
