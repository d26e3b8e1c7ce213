/*
 * Builds the Intent that starts PayBillActivity. getInitialState returns an InitialState that
 * already extends ResolvedAllSet, so there is no required step before the final state.
 * getNextState passes any AllSet to the base activity builder and casts the result back to the
 * caller's type.
 */
package au.com.zenroto.android.feature.paybill.ui;

import android.content.Context;
import android.content.Intent;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__IntentBuilder;

import dart.henson.ActivityClassFinder;
import dart.henson.Bundler;

public class PayBillActivity__IntentBuilder {
  /**
   * Starting point for building the intent of PayBillActivity.
   */
  public static InitialState getInitialState(Context context) {
    Intent intent = new Intent(context, ActivityClassFinder.getClassDynamically("au.com.zenroto.android.feature.paybill.ui.PayBillActivity"));
    Bundler bundler = Bundler.create();
    return new InitialState(bundler, intent);
  }

  /**
   * Delegates to the base activity's next state.
   */
  public static <ALL_SET extends PayBillActivity__IntentBuilder.AllSet> ALL_SET getNextState(Bundler bundler, ALL_SET state) {
    // The cast is unchecked because of type erasure, so the runtime type is whatever the base
    // builder returns.
    return (ALL_SET) BaseActivity__IntentBuilder.getNextState(bundler, state);
  }

  public static class InitialState extends PayBillActivity__IntentBuilder.ResolvedAllSet {
    public InitialState(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }

  public static class AllSet<SELF extends PayBillActivity__IntentBuilder.AllSet<SELF>> extends BaseActivity__IntentBuilder.AllSet<SELF> {
    public AllSet(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }

  public static class ResolvedAllSet extends PayBillActivity__IntentBuilder.AllSet<PayBillActivity__IntentBuilder.ResolvedAllSet> {
    public ResolvedAllSet(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }
}
