/*
 * Starts the Henson intent-builder chain for DeliveryPreferenceActivity. getInitialState pairs a
 * new Bundler with an Intent aimed at the activity and wraps both in InitialState. These states
 * declare no setters of their own and inherit the base activity builder's setters and next-state
 * logic.
 */
package au.com.zenroto.android.feature.deliverypreferences.ui;

import android.content.Context;
import android.content.Intent;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__IntentBuilder;

import dart.henson.ActivityClassFinder;
import dart.henson.Bundler;

/**
 * Intent creation and extra building for {@code DeliveryPreferenceActivity}.
 */
public class DeliveryPreferenceActivity__IntentBuilder {

  public static DeliveryPreferenceActivity__IntentBuilder.InitialState getInitialState(
      Context context) {
    // The activity class is looked up from its name string at run time, so moving or renaming the
    // activity without updating this string breaks the lookup.
    Intent intent = new Intent(context,
        ActivityClassFinder.getClassDynamically("au.com.zenroto.android.feature.deliverypreferences.ui.DeliveryPreferenceActivity"));
    Bundler bundler = Bundler.create();
    return new DeliveryPreferenceActivity__IntentBuilder.InitialState(bundler, intent);
  }

  public static <ALL_SET extends DeliveryPreferenceActivity__IntentBuilder.AllSet> ALL_SET getNextState(
      Bundler bundler, ALL_SET previousState) {
    // Moving to the next state is handed to the base builder, which receives the same bundler and
    // state type.
    return BaseActivity__IntentBuilder.<ALL_SET>getNextState(bundler, previousState);
  }

  /**
   * States
   */
  public static class InitialState extends ResolvedAllSet {
    public InitialState(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }

  public static class ResolvedAllSet extends DeliveryPreferenceActivity__IntentBuilder.AllSet<ResolvedAllSet> {
    public ResolvedAllSet(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }

  /**
   * SELF lets the inherited setters return the concrete state type, so the calls can chain.
   */
  public static class AllSet<SELF extends DeliveryPreferenceActivity__IntentBuilder.AllSet<SELF>> extends BaseActivity__IntentBuilder.AllSet<SELF> {
    public AllSet(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }
}
