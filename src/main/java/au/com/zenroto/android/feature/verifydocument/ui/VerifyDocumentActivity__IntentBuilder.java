/*
 * Starts a typed chain for building an Intent that opens VerifyDocumentActivity. getInitialState
 * creates the Intent and an empty Bundler, and the nested state classes carry both, so callers can
 * add extras and then take the Intent. The activity class is found from a name string, so moving
 * or renaming that activity means this string must change too.
 */
package au.com.zenroto.android.feature.verifydocument.ui;

import android.content.Context;
import android.content.Intent;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__IntentBuilder;

import dart.henson.ActivityClassFinder;
import dart.henson.Bundler;

public class VerifyDocumentActivity__IntentBuilder {
  public static InitialState getInitialState(Context context) {
    Intent intent = new Intent(context, ActivityClassFinder.getClassDynamically("au.com.zenroto.android.feature.verifydocument.ui.VerifyDocumentActivity"));
    Bundler extras = Bundler.create();
    return new InitialState(extras, intent);
  }

  public static <ALL_SET extends AllSet> ALL_SET getNextState(Bundler extras, ALL_SET allSet) {
    // Adds no extras of its own and goes straight to the base activity's step. The cast keeps the
    // caller's concrete state type.
    return (ALL_SET) BaseActivity__IntentBuilder.getNextState(extras, allSet);
  }

  /**
   * SELF lets inherited builder methods return the caller's own subtype, so chained calls keep
   * their type.
   */
  public static class AllSet<SELF extends AllSet<SELF>> extends au.com.zenroto.android.feature.base.ui.activity.BaseActivity__IntentBuilder.AllSet<SELF> {
    public AllSet(Bundler extras, Intent intent) {
      super(extras, intent);
    }
  }

  public static class ResolvedAllSet extends AllSet<ResolvedAllSet> {
    public ResolvedAllSet(Bundler extras, Intent intent) {
      super(extras, intent);
    }
  }

  /**
   * InitialState is already a resolved state, so its Intent can be built without any further step.
   */
  public static class InitialState extends ResolvedAllSet {
    public InitialState(Bundler extras, Intent intent) {
      super(extras, intent);
    }
  }
}
