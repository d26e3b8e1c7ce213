/*
 * Starts intent building for FindPostcodeActivity. This activity has no required extras, so
 * getInitialState returns a state that is already a ResolvedAllSet, and callers go straight to the
 * base builder's options. getNextState defers fully to the base builder.
 */
package au.com.zenroto.android.feature.postcode.ui;

import android.content.Context;
import android.content.Intent;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__IntentBuilder;

import dart.henson.ActivityClassFinder;
import dart.henson.Bundler;

public class FindPostcodeActivity__IntentBuilder {
  public static FindPostcodeActivity__IntentBuilder.InitialState getInitialState(Context context) {
    // The class is resolved from this fully qualified name at run time, so the string must follow
    // any move or rename of the activity.
    Intent intent = new Intent(context, ActivityClassFinder.getClassDynamically("au.com.zenroto.android.feature.postcode.ui.FindPostcodeActivity"));
    Bundler __bundler = Bundler.create();
    return new FindPostcodeActivity__IntentBuilder.InitialState(__bundler, intent);
  }

  public static <ALL_SET extends FindPostcodeActivity__IntentBuilder.AllSet> ALL_SET getNextState(Bundler bundler, ALL_SET priorState) {
    // Adds nothing itself: it returns whatever the base builder's next state is, cast back to the
    // caller's ALL_SET type.
    return (ALL_SET) BaseActivity__IntentBuilder.getNextState(bundler, priorState);
  }

  /**
   * InitialState extends ResolvedAllSet directly because there is no required extra to collect
   * first.
   */
  public static class InitialState extends FindPostcodeActivity__IntentBuilder.ResolvedAllSet {
    public InitialState(Bundler __bundler, Intent __intent) {
      super(__bundler, __intent);
    }
  }

  public static class AllSet<SELF extends FindPostcodeActivity__IntentBuilder.AllSet<SELF>> extends BaseActivity__IntentBuilder.AllSet<SELF> {
    public AllSet(Bundler __bundler, Intent __intent) {
      super(__bundler, __intent);
    }
  }

  public static class ResolvedAllSet extends FindPostcodeActivity__IntentBuilder.AllSet<FindPostcodeActivity__IntentBuilder.ResolvedAllSet> {
    public ResolvedAllSet(Bundler __bundler, Intent __intent) {
      super(__bundler, __intent);
    }
  }
}
