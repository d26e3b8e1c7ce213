/*
 * Builds a MoreListActivity for Toothpick: it constructs the activity with no arguments, then
 * MoreListActivity__MemberInjector fills the navigation-activity fields and the web browser
 * launcher from the given scope.
 */
package au.com.zenroto.android.feature.more.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class MoreListActivity__Factory implements Factory<au.com.zenroto.android.feature.more.ui.MoreListActivity> {
  private MemberInjector<au.com.zenroto.android.feature.more.ui.MoreListActivity> memberInjector = new au.com.zenroto.android.feature.more.ui.MoreListActivity__MemberInjector();

  @Override
  public au.com.zenroto.android.feature.more.ui.MoreListActivity createInstance(Scope scope) {
    // The scope is used as passed, so injection sees the bindings of whichever scope requested the
    // activity, including child-scope overrides.
    Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.more.ui.MoreListActivity moreListActivity = new au.com.zenroto.android.feature.more.ui.MoreListActivity();
    memberInjector.inject(moreListActivity, targetScope);
    return moreListActivity;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    // With every flag false, Toothpick treats this as unscoped and constructs a new activity
    // object on each request instead of caching one.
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
