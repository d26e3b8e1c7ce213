/*
 * Builds ScreenLogicPrefs objects for Toothpick. Each one is created at the root scope through the
 * no-argument constructor, then ScreenLogicPrefs__MemberInjector sets its application context and
 * local app config manager from that root. The flag methods report scope and singleton annotations
 * and no releasable ones.
 */
package au.com.zenroto.android.feature.base.ui.activity.sharedprefs;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class ScreenLogicPrefs__Factory implements Factory<au.com.zenroto.android.feature.base.ui.activity.sharedprefs.ScreenLogicPrefs> {
  private MemberInjector<au.com.zenroto.android.feature.base.ui.activity.sharedprefs.ScreenLogicPrefs> memberInjector = new au.com.zenroto.android.feature.base.ui.activity.sharedprefs.ScreenLogicPrefs__MemberInjector();

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // Scope and singleton flags are both true, matching the root-scope target below.
    return true;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
  }

  @Override
  public au.com.zenroto.android.feature.base.ui.activity.sharedprefs.ScreenLogicPrefs createInstance(Scope scope) {
    // Dependencies are looked up from the root, not from whichever child scope asked for the
    // prefs.
    scope = getTargetScope(scope);
    au.com.zenroto.android.feature.base.ui.activity.sharedprefs.ScreenLogicPrefs screenLogicPrefs = new au.com.zenroto.android.feature.base.ui.activity.sharedprefs.ScreenLogicPrefs();
    memberInjector.inject(screenLogicPrefs, scope);
    return screenLogicPrefs;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
      // Root scope, whatever scope the request came from.
      return scope.getRootScope();
    }

}
