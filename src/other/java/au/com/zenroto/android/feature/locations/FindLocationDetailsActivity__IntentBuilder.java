/*
 * Starts building an Intent for FindLocationDetailsActivity in Henson's staged-builder style.
 * getInitialState creates the Intent with the activity class found by name, adds an empty Bundler,
 * and wraps both in InitialState. Because InitialState already extends ResolvedAllSet, no extra is
 * required before the Intent can be finished. The self-typed AllSet lets base-activity builder
 * steps keep returning this activity's builder type.
 */
package au.com.zenroto.android.feature.locations;

import android.content.Context;
import android.content.Intent;

import au.com.zenroto.android.feature.base.activity.BaseActivity__IntentBuilder;

import dart.henson.ActivityClassFinder;
import dart.henson.Bundler;

@SuppressWarnings("ALL")
public class FindLocationDetailsActivity__IntentBuilder {
  public static InitialState getInitialState(final Context context) {
    // The class is found from its fully qualified name string, so this string must match the
    // activity's actual package and class name.
    Intent intent = new Intent(context, ActivityClassFinder.getClassDynamically("au.com.zenroto.android.feature.locations.FindLocationDetailsActivity"));
    Bundler bundler = Bundler.create();
    return new InitialState(bundler, intent);
  }

  public static <ALL_SET extends AllSet> ALL_SET getNextState(Bundler bundler, ALL_SET previousState) {
    // Delegates to the base builder and casts the result back to the caller's concrete state type,
    // so chained calls keep this activity's builder.
    return (ALL_SET) BaseActivity__IntentBuilder.getNextState(bundler, previousState);
  }

  public static class AllSet<SELF extends AllSet<SELF>> extends BaseActivity__IntentBuilder.AllSet<SELF> {
    public AllSet(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }

  public static class ResolvedAllSet extends AllSet<ResolvedAllSet> {
    public ResolvedAllSet(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }

  public static class InitialState extends ResolvedAllSet {
    public InitialState(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }
}
