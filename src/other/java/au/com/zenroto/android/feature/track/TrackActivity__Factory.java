/*
 * Creates TrackActivity instances for Toothpick. createInstance constructs the activity, then
 * TrackActivity__MemberInjector fills its fields in the scope that getTargetScope returns. All
 * annotation flags return false, so no scoped, singleton or releasable handling is requested.
 */
package au.com.zenroto.android.feature.track;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public  final class TrackActivity__Factory implements Factory<TrackActivity> {
  private MemberInjector<TrackActivity> memberInjector = new TrackActivity__MemberInjector();

  public TrackActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    TrackActivity trackActivity = new TrackActivity();
    // Fields are set only after construction, so the constructor cannot use them.
    memberInjector.inject(trackActivity, targetScope);
    return trackActivity;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
