/*
 * Creates MoreListActivity with its no-argument constructor and runs
 * MoreListActivity__MemberInjector on it, using the caller's scope.
 */
package au.com.zenroto.android.feature.more;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class MoreListActivity__Factory implements Factory<MoreListActivity> {
  private MemberInjector<MoreListActivity> memberInjector = new MoreListActivity__MemberInjector();

  @Override
  public MoreListActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    MoreListActivity moreListActivity = new MoreListActivity();
    memberInjector.inject(moreListActivity, targetScope);
    return moreListActivity;
  }

  /**
   * Returning the given scope means the activity's fields come from whichever scope requests it.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  /**
   * All flags are false, so each request makes a new activity object and the scope caches nothing.
   */
  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
