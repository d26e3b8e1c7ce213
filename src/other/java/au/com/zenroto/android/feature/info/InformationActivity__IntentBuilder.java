/*
 * Starts the builder chain for launching InformationActivity. getInitialState creates an Intent
 * whose target class is resolved from its fully qualified name at runtime, plus a new Bundler, and
 * wraps both in InitialState. The three state classes declare no setters of their own, so every
 * option comes from BaseActivity__IntentBuilder.AllSet. getNextState forwards straight to the base
 * builder.
 */
package au.com.zenroto.android.feature.info;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import au.com.zenroto.android.feature.base.activity.BaseActivity__IntentBuilder;

import dart.henson.ActivityClassFinder;
import dart.henson.Bundler;

public class InformationActivity__IntentBuilder {
  @NonNull
  public static InitialState getInitialState(@NonNull final Context context) {
    Intent intent = new Intent(context, ActivityClassFinder.getClassDynamically("au.com.zenroto.android.feature.info.InformationActivity"));
    Bundler bundler = Bundler.create();
    return new InitialState(bundler, intent);
  }

  @NonNull
  public static <ALL_SET extends AllSet> ALL_SET getNextState(@NonNull final Bundler bundler,
      @NonNull final ALL_SET nextState) {
    // Passing the call to the base builder keeps the same bundler and state object moving through
    // the chain.
    return BaseActivity__IntentBuilder.getNextState(bundler, nextState);
  }

  public static class InitialState extends ResolvedAllSet {
    public InitialState(@NonNull Bundler bundler, @NonNull Intent intent) {
      super(bundler, intent);
    }
  }

  public static class ResolvedAllSet extends AllSet<ResolvedAllSet> {
    public ResolvedAllSet(@NonNull Bundler bundler, @NonNull Intent intent) {
      super(bundler, intent);
    }
  }

  public static class AllSet<SELF extends AllSet<SELF>> extends BaseActivity__IntentBuilder.AllSet<SELF> {
    public AllSet(@NonNull Bundler bundler, @NonNull Intent intent) {
      super(bundler, intent);
    }
  }
}
