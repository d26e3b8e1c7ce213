/*
 * Starts a builder chain that launches ProfileHomeAddressActivity. getInitialState creates the
 * Intent and a Bundler and returns an InitialState that already is a ResolvedAllSet, so no
 * required step comes first. getNextState hands off to the base activity builder.
 */
package au.com.zenroto.android.feature.homeaddress;

import android.content.Context;
import android.content.Intent;

import au.com.zenroto.android.feature.base.activity.BaseActivity__IntentBuilder;

import dart.henson.ActivityClassFinder;
import dart.henson.Bundler;

/**
 * Builds intent with activity arguments.
 */
public class ProfileHomeAddressActivity__IntentBuilder {

  public static InitialState getInitialState(Context context) {
    // Finds the activity class by its fully qualified name at run time, so this string must follow
    // any rename or move.
    Intent intent = new Intent(context, ActivityClassFinder.getClassDynamically("au.com.zenroto.android.feature.homeaddress.ProfileHomeAddressActivity"));
    Bundler bundler = Bundler.create();
    return new InitialState(bundler, intent);
  }

  @SuppressWarnings("unchecked")
  public static <ALL_SET extends AllSet> ALL_SET getNextState(Bundler bundler, ALL_SET current) {
    // The base builder's result is cast back to ALL_SET without a check, so a result of another
    // type fails only where the caller uses it.
    return (ALL_SET) BaseActivity__IntentBuilder.getNextState(bundler, current);
  }

  /**
   * Extending ResolvedAllSet makes the first state of the chain the final one.
   */
  public static class InitialState extends ResolvedAllSet {

    public InitialState(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }

  }

  /**
   * SELF lets inherited chained methods return the concrete subclass.
   */
  public static class AllSet<SELF extends AllSet<SELF>> extends BaseActivity__IntentBuilder.AllSet<SELF> {

    public AllSet(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }

  public static class ResolvedAllSet extends AllSet<ResolvedAllSet> {

    public ResolvedAllSet(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }
}
