package au.com.zenroto.android.feature.atl;

import android.content.Context;
import android.content.Intent;

import dart.henson.ActivityClassFinder;
import dart.henson.Bundler;
import dart.henson.RequiredStateSequence;
import dart.henson.State;

/**
 * Builder to allow for setting up an {@link Intent} that will start the
 * {@link AuthorityToLeaveActivity}.
 */
public class AuthorityToLeaveActivity__IntentBuilder {
  /**
   * Main entry point. Creates an {@link Intent} for the {@link AuthorityToLeaveActivity}.
   */
  public static InitialState getInitialState(final Context context) {
    // The activity class is looked up by its name string at runtime. Renaming or moving the class
    // breaks this lookup when it runs, not at compile time.
    Intent intent = new Intent(context, ActivityClassFinder.getClassDynamically("au.com.zenroto.android.feature.atl.AuthorityToLeaveActivity"));
    Bundler bundler = Bundler.create();
    // No required extras are declared, so the initial state already resolves to ResolvedAllSet.
    // The same bundler is shared by both states.
    return new InitialState(bundler, new ResolvedAllSet(bundler, intent));
  }

  /**
   * Creates a state for the builder using the provided {@link Bundler} and {@link State}.
   */
  public static <ALL_SET extends AllSet> RequiredSequence<ALL_SET> getNextState(final Bundler bundler,
                                                                                final ALL_SET allSetState) {
    return new RequiredSequence<ALL_SET>(bundler, allSetState);
  }

  public static class InitialState extends RequiredSequence<ResolvedAllSet> {
    public InitialState(Bundler bundler, State intentState) {
      super(bundler, intentState);
    }
  }

  public static class RequiredSequence<ALL_SET extends AllSet> extends RequiredStateSequence<ALL_SET> {
    public RequiredSequence(Bundler bundler, State intentState) {
      super(bundler, intentState);
    }
  }

  /**
   * Extends the base activity's AllSet, so the setters defined there remain available on this
   * builder.
   */
  public static class AllSet<SELF extends AllSet<SELF>> extends au.com.zenroto.android.feature.base.activity.BaseActivity__IntentBuilder.AllSet<SELF> {
    public AllSet(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }

  /**
   * Fixes SELF to this class so chained base setters return ResolvedAllSet.
   */
  public static class ResolvedAllSet extends AllSet<ResolvedAllSet> {
    public ResolvedAllSet(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }
}
