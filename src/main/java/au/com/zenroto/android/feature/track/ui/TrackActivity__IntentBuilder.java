/*
 * Starts and extends a fluent Henson chain for launching TrackActivity. getInitialState builds an
 * Intent aimed at the activity class, found by name at run time, plus an empty Bundler, and wraps
 * both in an InitialState. Setters on AllSet put extras into that shared bundler and return the
 * same object typed as SELF, so calls can be chained. Inherited NavigationActivity setters stay on
 * the same chain.
 */
package au.com.zenroto.android.feature.track.ui;

import android.content.Context;
import android.content.Intent;

import au.com.zenroto.android.feature.base.ui.activity.navigation.NavigationActivity__IntentBuilder;

import dart.henson.ActivityClassFinder;
import dart.henson.Bundler;

public class TrackActivity__IntentBuilder {
  public static InitialState getInitialState(Context context) {
    // The class is resolved from its fully qualified name, so moving or renaming TrackActivity
    // without updating this string breaks the lookup.
    Intent intent = new Intent(context, ActivityClassFinder.getClassDynamically("au.com.zenroto.android.feature.track.ui.TrackActivity"));
    Bundler bundler = Bundler.create();
    return new InitialState(bundler, intent);
  }

  /**
   * Delegates to NavigationActivity's builder and passes the bundler and state through with their
   * concrete type preserved.
   */
  public static <ALL_SET extends AllSet> ALL_SET getNextState(Bundler bundler, ALL_SET allSet) {
    return NavigationActivity__IntentBuilder.getNextState(bundler, allSet);
  }

  public static class InitialState extends ResolvedAllSet {
    public InitialState(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }

  public static class ResolvedAllSet extends AllSet<ResolvedAllSet> {
    public ResolvedAllSet(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }

  /**
   * SELF carries the concrete subtype through chained calls, and ResolvedAllSet binds it to
   * itself, so setters keep returning a ResolvedAllSet.
   */
  public static class AllSet<SELF extends AllSet<SELF>> extends NavigationActivity__IntentBuilder.AllSet<SELF> {
    public AllSet(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }

    /**
     * Set the value of <strong>currentScreen</strong> on the extra <strong>currentScreen</strong>
     */
    public SELF currentScreen(TrackActivityNavigationModel.TrackScreens value) {
      this.bundler.put("currentScreen", value);
      // The unchecked cast holds for the shown subclasses: ResolvedAllSet binds SELF to itself,
      // and InitialState is a ResolvedAllSet.
      return (SELF) this;
    }

    /**
     * Set the value of <strong>fragmentDestination</strong> on the extra
     * <strong>fragmentDestination</strong>
     */
    public SELF fragmentDestination(String value) {
      this.bundler.put("fragmentDestination", value);
      return (SELF) this;
    }

    /**
     * Set the value of <strong>loggedInBanner</strong> on the extra <strong>loggedInBanner</strong>
     */
    public SELF loggedInBanner(boolean value) {
      // The primitive is boxed when stored, and TrackActivityNavigationModel__ExtraBinder later
      // casts it back as java.lang.Boolean.
      this.bundler.put("loggedInBanner", value);
      return (SELF) this;
    }
  }
}
