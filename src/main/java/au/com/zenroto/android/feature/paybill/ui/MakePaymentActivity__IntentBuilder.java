/*
 * Typed builder states for the Intent that starts MakePaymentActivity. getInitialState creates the
 * Intent and a Bundler and wraps them in an InitialState, which is a required sequence whose final
 * state is a ResolvedAllSet built on the same Bundler and Intent. getNextState wraps any AllSet in
 * a new RequiredSequence on the given Bundler. The self-referencing SELF parameter on AllSet
 * carries the concrete state type into the base builder's AllSet.
 */
package au.com.zenroto.android.feature.paybill.ui;

import android.content.Context;
import android.content.Intent;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__IntentBuilder;

import dart.henson.ActivityClassFinder;
import dart.henson.Bundler;
import dart.henson.RequiredStateSequence;
import dart.henson.State;

public class MakePaymentActivity__IntentBuilder {
  /**
   * Starting point for building the intent of MakePaymentActivity.
   */
  public static InitialState getInitialState(Context context) {
    // The activity class is looked up from its fully qualified name at run time rather than
    // through a class literal.
    Intent intent = new Intent(context, ActivityClassFinder.getClassDynamically("au.com.zenroto.android.feature.paybill.ui.MakePaymentActivity"));
    Bundler bundler = Bundler.create();
    // One Bundler instance is passed both to the InitialState and to the ResolvedAllSet it leads
    // to.
    return new InitialState(bundler, new ResolvedAllSet(bundler, intent));
  }

  /**
   * Wraps the given state in a required sequence.
   */
  public static <ALL_SET extends MakePaymentActivity__IntentBuilder.AllSet> MakePaymentActivity__IntentBuilder.RequiredSequence<ALL_SET> getNextState(Bundler bundler, ALL_SET state) {
    return new RequiredSequence<>(bundler, state);
  }

  public static class ResolvedAllSet extends MakePaymentActivity__IntentBuilder.AllSet<MakePaymentActivity__IntentBuilder.ResolvedAllSet> {
    public ResolvedAllSet(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }

  public static class InitialState extends MakePaymentActivity__IntentBuilder.RequiredSequence<MakePaymentActivity__IntentBuilder.ResolvedAllSet> {
    public InitialState(Bundler bundler, State state) {
      super(bundler, state);
    }
  }

  public static class RequiredSequence<ALL_SET extends MakePaymentActivity__IntentBuilder.AllSet> extends RequiredStateSequence<ALL_SET> {
    public RequiredSequence(Bundler bundler, State state) {
      super(bundler, state);
    }
  }

  public static class AllSet<SELF extends MakePaymentActivity__IntentBuilder.AllSet<SELF>> extends BaseActivity__IntentBuilder.AllSet<SELF> {
    public AllSet(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }
}
