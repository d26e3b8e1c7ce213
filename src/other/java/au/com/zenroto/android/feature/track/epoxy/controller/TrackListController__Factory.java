/*
 * Creates TrackListController objects for Toothpick by calling the no-argument constructor and
 * then running the paired member injector against the caller's scope. Every annotation query
 * returns false, so no scoping, releasing or singleton handling is asked for.
 */
package au.com.zenroto.android.feature.track.epoxy.controller;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings({"unchecked","all"})
public final class TrackListController__Factory implements Factory<au.com.zenroto.android.feature.track.epoxy.controller.TrackListController> {
  // One injector per factory, shared by every createInstance call.
  private MemberInjector<au.com.zenroto.android.feature.track.epoxy.controller.TrackListController> memberInjector = new au.com.zenroto.android.feature.track.epoxy.controller.TrackListController__MemberInjector();

  @Override public au.com.zenroto.android.feature.track.epoxy.controller.TrackListController createInstance(Scope scope) {
    // The target scope is the given scope itself, so both the injected fields and the controller's
    // init step see the caller's bindings.
    Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.track.epoxy.controller.TrackListController trackListController = new au.com.zenroto.android.feature.track.epoxy.controller.TrackListController();
    memberInjector.inject(trackListController, targetScope);
    return trackListController;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }
}
