/*
 * Produces a FindLocationDetailsActivity by calling its empty constructor and then injecting its
 * fields through FindLocationDetailsActivity__MemberInjector in the requesting scope. All
 * annotation flags are false, so no scope owns the activity.
 */
package au.com.zenroto.android.feature.locations.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class FindLocationDetailsActivity__Factory implements Factory<FindLocationDetailsActivity> {
  private MemberInjector<FindLocationDetailsActivity> memberInjector = new FindLocationDetailsActivity__MemberInjector();

  @Override
  @SuppressWarnings("unchecked")
  public FindLocationDetailsActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    FindLocationDetailsActivity findLocationDetailsActivity = new FindLocationDetailsActivity();
    // The injected fields are still null inside the constructor; this call is the only place they
    // are set.
    memberInjector.inject(findLocationDetailsActivity, targetScope);
    return findLocationDetailsActivity;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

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
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
