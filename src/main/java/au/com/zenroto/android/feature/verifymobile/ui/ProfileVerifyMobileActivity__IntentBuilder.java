/*
 * Starts a typed chain for building an Intent that opens ProfileVerifyMobileActivity.
 * getInitialState makes the Intent and an empty Bundler, and the nested states carry both, so
 * callers can add extras and then take the Intent. The activity class is looked up by a name
 * string, which must change if that activity moves or is renamed.
 */
package au.com.zenroto.android.feature.verifymobile.ui;

import android.content.Context;
import android.content.Intent;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__IntentBuilder;

import dart.henson.ActivityClassFinder;
import dart.henson.Bundler;

public class ProfileVerifyMobileActivity__IntentBuilder {
  public static InitialState getInitialState(Context context) {
    Intent intent = new Intent(context, ActivityClassFinder.getClassDynamically("au.com.zenroto.android.feature.verifymobile.ui.ProfileVerifyMobileActivity"));
    Bundler extras = Bundler.create();
    return new InitialState(extras, intent);
  }

  public static <ALL_SET extends AllSet> ALL_SET getNextState(Bundler extras, ALL_SET allSet) {
    // Adds no extras of its own and hands straight to the base activity's step. The cast returns
    // the caller's own state type.
    return (ALL_SET) BaseActivity__IntentBuilder.getNextState(extras, allSet);
  }

  /**
   * SELF makes inherited builder methods return the concrete subtype, so chained calls keep their
   * type.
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
   * InitialState is already resolved, so its Intent can be built with no further step.
   */
  public static class InitialState extends ResolvedAllSet {
    public InitialState(Bundler extras, Intent intent) {
      super(extras, intent);
    }
  }
}
