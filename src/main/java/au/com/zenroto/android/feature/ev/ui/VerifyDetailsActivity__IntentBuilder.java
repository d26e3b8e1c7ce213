/*
 * Starts the Henson builder chain for VerifyDetailsActivity. getInitialState creates an Intent
 * aimed at the activity and an empty Bundler, then wraps both in InitialState. Because this
 * activity adds no required extras, InitialState is already a ResolvedAllSet, whose AllSet extends
 * the base activity's AllSet.
 */
package au.com.zenroto.android.feature.ev.ui;

import android.content.Context;
import android.content.Intent;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__IntentBuilder;

import dart.henson.ActivityClassFinder;
import dart.henson.Bundler;

public class VerifyDetailsActivity__IntentBuilder {
  public static VerifyDetailsActivity__IntentBuilder.InitialState getInitialState(Context context) {
    // The target class is found at runtime from this fully qualified name, so the string must
    // change whenever the activity is renamed or moved.
    Intent mIntent = new Intent(context, ActivityClassFinder.getClassDynamically("au.com.zenroto.android.feature.ev.ui.VerifyDetailsActivity"));
    Bundler parent = Bundler.create();
    return new VerifyDetailsActivity__IntentBuilder.InitialState(parent, mIntent);
  }

  /**
   * Passes the caller's own all-set object to the base builder and casts the result back to
   * ALL_SET, so the chain keeps its concrete type.
   */
  public static <ALL_SET extends VerifyDetailsActivity__IntentBuilder.AllSet> ALL_SET getNextState(
      Bundler parent, ALL_SET resolvedFilled) {
    return (ALL_SET) BaseActivity__IntentBuilder.getNextState(parent, resolvedFilled);
  }

  public static class InitialState extends VerifyDetailsActivity__IntentBuilder.ResolvedAllSet {
    public InitialState(Bundler parent, Intent mIntent) {
      super(parent, mIntent);
    }
  }

  public static class ResolvedAllSet extends VerifyDetailsActivity__IntentBuilder.AllSet<VerifyDetailsActivity__IntentBuilder.ResolvedAllSet> {
    public ResolvedAllSet(Bundler parent, Intent mIntent) {
      super(parent, mIntent);
    }
  }

  /**
   * SELF is bounded by AllSet itself, so ResolvedAllSet passes its own type up to
   * BaseActivity__IntentBuilder.AllSet.
   */
  public static class AllSet<SELF extends VerifyDetailsActivity__IntentBuilder.AllSet<SELF>> extends BaseActivity__IntentBuilder.AllSet<SELF> {
    public AllSet(Bundler parent, Intent mIntent) {
      super(parent, mIntent);
    }
  }
}
