/*
 * Offers a staged builder for Intents that open NPSScreen, so a caller cannot finish without the
 * required id. getInitialState creates the Intent and a Bundler and returns an InitialState that
 * exposes only id(). id() stores the value and returns the all-set state, on which the optional
 * eddStatus and the base class's setters are available. Every state holds the same Bundler, so
 * each call writes into one shared set of extras.
 */
package au.com.zenroto.android.feature.nps;

import android.content.Context;
import android.content.Intent;

import au.com.zenroto.android.feature.base.activity.BaseActivity__IntentBuilder;

import dart.henson.ActivityClassFinder;
import dart.henson.Bundler;
import dart.henson.RequiredStateSequence;
import dart.henson.State;

public class NPSScreen__IntentBuilder {
  public static InitialState getInitialState(Context context) {
    final Intent intent = new Intent(
    context,
    ActivityClassFinder.getClassDynamically("au.com.zenroto.android.feature.nps.NPSScreen")
    );
    final Bundler bundler = Bundler.create();
    return new InitialState(bundler, new ResolvedAllSet(bundler, intent));
  }

  public static <ALL_SET extends NPSScreen__IntentBuilder.AllSet> RequiredSequence<ALL_SET> getNextState(Bundler bundler, ALL_SET allSet) {
    return new RequiredSequence<ALL_SET>(bundler, allSet);
  }

  public static class ResolvedAllSet
      extends NPSScreen__IntentBuilder.AllSet<NPSScreen__IntentBuilder.ResolvedAllSet>
      {
    public ResolvedAllSet(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }

  public static class AllSet<SELF extends NPSScreen__IntentBuilder.AllSet<SELF>>
      extends BaseActivity__IntentBuilder.AllSet<SELF>
      {
    public AllSet(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }

    public SELF eddStatus(String value) {
      this.bundler.put("eddStatus", value);
      // Returns this cast to SELF so chained calls keep the most specific subclass type.
      return (SELF) this;
    }
  }

  public static class RequiredSequence<ALL_SET extends NPSScreen__IntentBuilder.AllSet>
      extends RequiredStateSequence<ALL_SET>
      {
    public RequiredSequence(Bundler bundler, State state) {
      super(bundler, state);
    }

    /**
     * The key 'id' must match the key the extra binder reads into consignmentId.
     */
    public ALL_SET id(String value) {
      this.bundler.put("id", value);
      return this.allRequiredSetState;
    }
  }

  public static class InitialState
      extends NPSScreen__IntentBuilder.RequiredSequence<NPSScreen__IntentBuilder.ResolvedAllSet>
      {
    public InitialState(Bundler bundler, State state) {
      super(bundler, state);
    }
  }
}
