/*
 * Starts the Henson intent-building chain for MPBLandingActivity. getInitialState creates an
 * Intent that targets the activity class, found by name, and an empty Bundler, then wraps both in
 * an InitialState. getNextState hands the chain on to the BaseActivity builder. InitialState is
 * already a ResolvedAllSet, so this step adds no required extras before the base options.
 */
package au.com.zenroto.android.feature.mypostbusiness;

import android.content.Context;
import android.content.Intent;

import au.com.zenroto.android.feature.base.activity.BaseActivity__IntentBuilder;

import dart.henson.ActivityClassFinder;
import dart.henson.Bundler;

public class MPBLandingActivity__IntentBuilder {

  public static InitialState getInitialState(Context context) {
    // The target class is found through its fully qualified name at runtime rather than by a class
    // literal. Renaming or moving MPBLandingActivity means changing this string as well.
    Intent mIntent = new Intent(context, (ActivityClassFinder.getClassDynamically("au.com.zenroto.android.feature.mypostbusiness.MPBLandingActivity")));
    Bundler mBundler = Bundler.create();
    return new InitialState(mBundler, mIntent);
  }

  public static <ALL_SET extends AllSet> ALL_SET getNextState(Bundler appBundler, ALL_SET allSet) {
    // The base builder does the work, and the unchecked cast returns the caller's own AllSet
    // subtype so that chained calls keep their type.
    return (ALL_SET) BaseActivity__IntentBuilder.getNextState(appBundler, allSet);
  }

  /**
   * The self-typed parameter lets inherited builder methods return the concrete subclass.
   */
  public static class AllSet<SELF extends AllSet<SELF>> extends au.com.zenroto.android.feature.base.activity.BaseActivity__IntentBuilder.AllSet<SELF> {

    public AllSet(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }

  /**
   * Going straight from InitialState to ResolvedAllSet means a caller may build the intent without
   * setting any extra.
   */
  public static class InitialState extends MPBLandingActivity__IntentBuilder.ResolvedAllSet {

    public InitialState(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }

  public static class ResolvedAllSet extends MPBLandingActivity__IntentBuilder.AllSet<MPBLandingActivity__IntentBuilder.ResolvedAllSet> {

    public ResolvedAllSet(Bundler mBundler,Intent mIntent) {
      super(mBundler, mIntent);
    }
  }
}
