/*
 * Builds TrackActivity instances for Toothpick. A new activity is built with the no-argument
 * constructor, and TrackActivity__MemberInjector then fills its fields from the scope chosen by
 * getTargetScope.
 */
package au.com.zenroto.android.feature.track.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class TrackActivity__Factory implements Factory<TrackActivity> {
  private MemberInjector<TrackActivity> memberInjector = new TrackActivity__MemberInjector();

  @Override public TrackActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    TrackActivity trackActivity = new TrackActivity();
    memberInjector.inject(trackActivity, targetScope);
    return trackActivity;
  }

  /**
   * The requesting scope is used as is, so injected values come from the caller's scope.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Every flag is false, so the factory declares no scope, singleton or releasable behaviour for
   * the activity it creates.
   */
  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }
}
