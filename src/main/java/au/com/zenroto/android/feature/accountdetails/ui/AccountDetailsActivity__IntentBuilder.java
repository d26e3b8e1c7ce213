/*
 * Starts the intent-building chain for AccountDetailsActivity: getInitialState makes an intent
 * aimed at the activity class plus an empty bundler for extras. The activity adds no extras of its
 * own, so the initial state is already the all-set state, and getNextState defers to the base
 * activity's builder.
 */
package au.com.zenroto.android.feature.accountdetails.ui;

import android.content.Context;
import android.content.Intent;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__IntentBuilder;

import dart.henson.ActivityClassFinder;
import dart.henson.Bundler;

public class AccountDetailsActivity__IntentBuilder {
  public static InitialState getInitialState(Context context) {
    // The class is looked up at runtime from this name string, so the string must match the
    // activity's full class name exactly.
    Intent intent = new Intent(context, ActivityClassFinder.getClassDynamically("au.com.zenroto.android.feature.accountdetails.ui.AccountDetailsActivity"));
    Bundler bundler = Bundler.create();
    return new InitialState(bundler, intent);
  }

  public static <ALL_SET extends AllSet> ALL_SET getNextState(Bundler bundler, ALL_SET allSet) {
    return BaseActivity__IntentBuilder.getNextState(bundler, allSet);
  }

  public static class AllSet<SELF extends AllSet<SELF>> extends BaseActivity__IntentBuilder.AllSet<SELF> {
    public AllSet(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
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
}
