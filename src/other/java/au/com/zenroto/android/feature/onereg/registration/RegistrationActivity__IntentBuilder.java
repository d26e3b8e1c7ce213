/*
 * Builds the Intent that starts RegistrationActivity through a Henson state chain. getInitialState
 * creates the Intent and an empty Bundler. InitialState extends ResolvedAllSet and AllSet, so it
 * inherits the base activity builder's steps and callers can go straight to building. getNextState
 * defers to the base builder and casts the result back to the caller's AllSet type.
 */
package au.com.zenroto.android.feature.onereg.registration;

import android.content.Context;
import android.content.Intent;

import au.com.zenroto.android.feature.base.activity.BaseActivity__IntentBuilder;

import dart.henson.ActivityClassFinder;
import dart.henson.Bundler;

public class RegistrationActivity__IntentBuilder {
  public static InitialState getInitialState(Context context) {
    // The activity class is looked up by its fully qualified name at run time, so this string must
    // match the class's actual package and name.
    Intent intent = new Intent(context, ActivityClassFinder.getClassDynamically("au.com.zenroto.android.feature.onereg.registration.RegistrationActivity"));
    Bundler bundler = Bundler.create();
    return new InitialState(
      bundler,
      intent
    );
  }

  public static <ALL_SET extends AllSet> ALL_SET getNextState(Bundler bundler, ALL_SET allSet) {
    return (ALL_SET) BaseActivity__IntentBuilder.getNextState(bundler, allSet);
  }

  /**
   * The self type parameter lets inherited builder methods return the concrete subclass, so calls
   * can be chained.
   */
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

  /**
   * InitialState adds no required extras, so the first state is already a complete set.
   */
  public static class InitialState extends ResolvedAllSet {
    public InitialState(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }
}
