/*
 * Starts a Henson intent builder for NavigationActivity. getInitialState creates the Intent and an
 * empty Bundler for extras, and the nested state classes decide which chained setters are offered.
 */
package au.com.zenroto.android.feature.base.activity.navigation;

import android.content.Context;
import android.content.Intent;

import dart.henson.ActivityClassFinder;
import dart.henson.Bundler;

public class NavigationActivity__IntentBuilder {

  public static InitialState getInitialState(Context context) {
    // The activity class is looked up by name at run time, so this builder needs no compile-time
    // reference to it.
    Intent intent = new Intent(context, ActivityClassFinder.getClassDynamically("au.com.zenroto.android.feature.base.activity.navigation.NavigationActivity"));
    Bundler bundler = Bundler.create();
    return new InitialState(bundler, intent);

  }

  /**
   * Hands the bundler and current state to the base activity's builder to obtain the next state.
   */
  public static <ALL_SET extends NavigationActivity__IntentBuilder.AllSet> ALL_SET getNextState(Bundler b, ALL_SET intentState) {
    return au.com.zenroto.android.feature.base.activity.BaseActivity__IntentBuilder.getNextState(b, intentState);
  }

  /**
   * InitialState is already a ResolvedAllSet, so callers can finish the intent right away because
   * this activity adds no required extras.
   */
  public static class InitialState extends NavigationActivity__IntentBuilder.ResolvedAllSet {

    public InitialState(Bundler b, Intent intent) {
      super(b, intent);
    }
  }

  /**
   * SELF lets chained methods inherited from the base builder return the concrete subclass type.
   */
  public static class AllSet<SELF extends NavigationActivity__IntentBuilder.AllSet<SELF>>
      extends au.com.zenroto.android.feature.base.activity.BaseActivity__IntentBuilder.AllSet<SELF> {

    public AllSet(Bundler b, Intent intent) {
      super(b, intent);
    }

  }

  public static class ResolvedAllSet extends NavigationActivity__IntentBuilder.AllSet<NavigationActivity__IntentBuilder.ResolvedAllSet> {

    public ResolvedAllSet(Bundler b, Intent intent) {
      super(b, intent);
    }
  }

}
