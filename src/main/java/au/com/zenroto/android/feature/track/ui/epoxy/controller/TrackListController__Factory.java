/*
 * Builds TrackListController instances for Toothpick by calling its no-argument constructor and
 * then running TrackListController__MemberInjector against the scope from getTargetScope, which
 * returns the caller's scope unchanged.
 */
package au.com.zenroto.android.feature.track.ui.epoxy.controller;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class TrackListController__Factory implements Factory<au.com.zenroto.android.feature.track.ui.epoxy.controller.TrackListController> {

  private MemberInjector<TrackListController> memberInjector = new TrackListController__MemberInjector();

  @Override
  public TrackListController createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    TrackListController trackListController = new TrackListController();
    memberInjector.inject(trackListController, targetScope);
    return trackListController;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Each annotation flag returns false, marking the controller as unscoped and not a singleton, so
   * createInstance constructs a new controller every time it is called.
   */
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
