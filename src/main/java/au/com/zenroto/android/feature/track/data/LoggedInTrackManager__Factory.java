/*
 * Builds LoggedInTrackManager for Toothpick. The no-argument constructor runs first, then
 * LoggedInTrackManager__MemberInjector fills the base and subclass fields from the root scope. The
 * true scope and singleton flags make Toothpick hold one shared instance in that root scope.
 */
package au.com.zenroto.android.feature.track.data;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class LoggedInTrackManager__Factory implements Factory<LoggedInTrackManager> {
  private MemberInjector<LoggedInTrackManager> memberInjector =
      new LoggedInTrackManager__MemberInjector();

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override
  public LoggedInTrackManager createInstance(Scope scope) {
    // Resolving against the root scope keeps the singleton from depending on child-scope bindings.
    Scope targetScope = getTargetScope(scope);
    LoggedInTrackManager loggedInTrackManager = new LoggedInTrackManager();
    memberInjector.inject(loggedInTrackManager, targetScope);
    return loggedInTrackManager;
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
