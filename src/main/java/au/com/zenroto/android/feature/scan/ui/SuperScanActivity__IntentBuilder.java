/*
 * Starts the intent chain for SuperScanActivity: getInitialState makes one Intent and one Bundler
 * and returns an InitialState built from them, holding a ResolvedAllSet. The state classes nest by
 * type: InitialState is a RequiredSequence fixed to ResolvedAllSet, RequiredSequence declares no
 * steps beyond RequiredStateSequence, and AllSet adds nothing to the base activity's AllSet.
 * getNextState wraps any given AllSet in a new RequiredSequence with the given Bundler.
 */
package au.com.zenroto.android.feature.scan.ui;

import android.content.Context;
import android.content.Intent;

public class SuperScanActivity__IntentBuilder {

  public static class InitialState
            extends au.com.zenroto.android.feature.scan.ui.SuperScanActivity__IntentBuilder.RequiredSequence<au.com.zenroto.android.feature.scan.ui.SuperScanActivity__IntentBuilder.ResolvedAllSet>

  {

    public InitialState(dart.henson.Bundler bundler, dart.henson.State state) {
      super(bundler, state);
    }

  }

  public static class RequiredSequence<ALL_SET extends au.com.zenroto.android.feature.scan.ui.SuperScanActivity__IntentBuilder.AllSet>
            extends dart.henson.RequiredStateSequence<ALL_SET>

  {

    public RequiredSequence(dart.henson.Bundler bundler, dart.henson.State state) {
      super(bundler, state);
    }

  }

  /**
   * The recursive SELF bound lets the base AllSet be parameterised by the concrete subclass, as
   * ResolvedAllSet does with itself.
   */
  public static class AllSet<SELF extends au.com.zenroto.android.feature.scan.ui.SuperScanActivity__IntentBuilder.AllSet<SELF>>
            extends au.com.zenroto.android.feature.base.ui.activity.BaseActivity__IntentBuilder.AllSet<SELF>

  {

    public AllSet(dart.henson.Bundler bundler, android.content.Intent intent) {
      super(bundler, intent);
    }

  }

  public static class ResolvedAllSet
            extends au.com.zenroto.android.feature.scan.ui.SuperScanActivity__IntentBuilder.AllSet<au.com.zenroto.android.feature.scan.ui.SuperScanActivity__IntentBuilder.ResolvedAllSet>

  {

    public ResolvedAllSet(dart.henson.Bundler bundler, android.content.Intent intent) {
      super(bundler, intent);
    }

  }

  public static au.com.zenroto.android.feature.scan.ui.SuperScanActivity__IntentBuilder.InitialState getInitialState(Context context) {
  // The activity class is looked up by its fully qualified name at run time, so this builder holds
  // no compile-time reference to SuperScanActivity.
  final Intent intent = new Intent(context, dart.henson.ActivityClassFinder.getClassDynamically("au.com.zenroto.android.feature.scan.ui.SuperScanActivity"));
  final dart.henson.Bundler bundler = dart.henson.Bundler.create();
  // The same Bundler instance goes to both the state and the ResolvedAllSet, so they share one
  // bundler.
  return new au.com.zenroto.android.feature.scan.ui.SuperScanActivity__IntentBuilder.InitialState(
      bundler,
      
      new au.com.zenroto.android.feature.scan.ui.SuperScanActivity__IntentBuilder.ResolvedAllSet(bundler, intent)
  );
}

  public static <ALL_SET extends au.com.zenroto.android.feature.scan.ui.SuperScanActivity__IntentBuilder.AllSet> au.com.zenroto.android.feature.scan.ui.SuperScanActivity__IntentBuilder.RequiredSequence<ALL_SET> getNextState(dart.henson.Bundler bundler, ALL_SET allSet) {
    return new au.com.zenroto.android.feature.scan.ui.SuperScanActivity__IntentBuilder.RequiredSequence<ALL_SET>(
      bundler,
      
      allSet
      
    );
  }

}
