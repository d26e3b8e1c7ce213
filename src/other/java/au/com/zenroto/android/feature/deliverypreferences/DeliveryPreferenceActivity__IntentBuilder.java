/*
 * Starts a Henson fluent builder for an Intent to DeliveryPreferenceActivity. getInitialState
 * creates the Intent and an empty Bundler, and the returned InitialState is already an AllSet, so
 * no required extras must be supplied before building.
 */
package au.com.zenroto.android.feature.deliverypreferences;

import android.content.Context;
import android.content.Intent;

import au.com.zenroto.android.feature.base.activity.BaseActivity__IntentBuilder;

import dart.henson.ActivityClassFinder;
import dart.henson.Bundler;

public class DeliveryPreferenceActivity__IntentBuilder {

  public static DeliveryPreferenceActivity__IntentBuilder.InitialState getInitialState(Context context) {
    // The activity class is looked up by its name at run time rather than referenced directly.
    final Intent intent = new Intent(context, ActivityClassFinder.getClassDynamically("au.com.zenroto.android.feature.deliverypreferences.DeliveryPreferenceActivity"));
    return new DeliveryPreferenceActivity__IntentBuilder.InitialState(Bundler.create(), intent);
  }

  public static <ALL_SET extends DeliveryPreferenceActivity__IntentBuilder.AllSet> ALL_SET getNextState(Bundler bundler, ALL_SET allSet) {
    // Defers to the base activity builder, then casts back so chained calls keep this subclass's
    // type.
    return (ALL_SET) BaseActivity__IntentBuilder.getNextState(bundler, allSet);
  }

  public static class ResolvedAllSet extends DeliveryPreferenceActivity__IntentBuilder.AllSet<ResolvedAllSet> {
    public ResolvedAllSet(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }

  /**
   * Extending ResolvedAllSet lets callers finish the intent straight away from the initial state.
   */
  public static class InitialState extends DeliveryPreferenceActivity__IntentBuilder.ResolvedAllSet {
    public InitialState(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }

  public static class AllSet<SELF extends DeliveryPreferenceActivity__IntentBuilder.AllSet<SELF>> extends BaseActivity__IntentBuilder.AllSet<SELF> {
    public AllSet(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }
}
