/*
 * Builds the Intent that starts PaymentDetailsActivity. getInitialState returns an InitialState
 * that already extends ResolvedAllSet, so there is no required step before the final state.
 * getNextState defers to the base activity builder and casts the result back to the caller's type.
 */
package au.com.zenroto.android.feature.paybill.ui;

import android.content.Context;
import android.content.Intent;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__IntentBuilder;

import dart.henson.ActivityClassFinder;
import dart.henson.Bundler;

public class PaymentDetailsActivity__IntentBuilder {
  /**
   * Starting point for building the intent of PaymentDetailsActivity.
   */
  public static InitialState getInitialState(Context context) {
    // The activity class is resolved from its fully qualified name at run time rather than through
    // a class literal.
    Intent intent = new Intent(context, ActivityClassFinder.getClassDynamically("au.com.zenroto.android.feature.paybill.ui.PaymentDetailsActivity"));
    Bundler bundler = Bundler.create();
    return new InitialState(bundler, intent);
  }

  /**
   * Delegates to the base activity's next state.
   */
  public static <ALL_SET extends PaymentDetailsActivity__IntentBuilder.AllSet> ALL_SET getNextState(Bundler bundler, ALL_SET state) {
    // Type erasure makes this cast unchecked, so the type returned depends on what the base
    // builder actually returns.
    return (ALL_SET) BaseActivity__IntentBuilder.getNextState(bundler, state);
  }

  public static class InitialState extends PaymentDetailsActivity__IntentBuilder.ResolvedAllSet {
    public InitialState(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }

  public static class AllSet<SELF extends PaymentDetailsActivity__IntentBuilder.AllSet<SELF>> extends BaseActivity__IntentBuilder.AllSet<SELF> {
    public AllSet(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }

  public static class ResolvedAllSet extends PaymentDetailsActivity__IntentBuilder.AllSet<PaymentDetailsActivity__IntentBuilder.ResolvedAllSet> {
    public ResolvedAllSet(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }
}
