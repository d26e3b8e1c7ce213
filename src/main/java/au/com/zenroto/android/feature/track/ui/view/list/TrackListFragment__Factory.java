/*
 * Toothpick factory for TrackListFragment. It constructs the fragment directly and hands it to the
 * paired member injector, using the scope it is given without change. Because every annotation
 * flag is false, Toothpick treats the fragment as unscoped and not a singleton.
 */
package au.com.zenroto.android.feature.track.ui.view.list;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class TrackListFragment__Factory implements Factory<TrackListFragment> {
  private MemberInjector<TrackListFragment> memberInjector = new TrackListFragment__MemberInjector();

  @Override
  public TrackListFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    TrackListFragment trackListFragment = new TrackListFragment();
    // The injector also fills the fields inherited from BaseTrackFragment, so the whole fragment
    // is set up by this single call.
    memberInjector.inject(trackListFragment, targetScope);
    return trackListFragment;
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
