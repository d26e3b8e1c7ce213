package au.com.zenroto.android.feature.intro.whatsnew.ui;

import android.content.Context;
import android.content.Intent;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__IntentBuilder;

import dart.henson.ActivityClassFinder;
import dart.henson.Bundler;

/**
 * The Intent Builder for {@link WhatsNewActivity}
 *
 * <p>Uses the {@link AllSet} for state machine. Use {@link #getInitialState} to get the "have nothing" state.
 */
public class WhatsNewActivity__IntentBuilder {

  /**
   * Get the initial "have nothing" state of this builder.
   *
   * @param context
   *     A {@link android.content.Context} that this builder will use.
   * @return Initial "have nothing" state builder.
   */
  public static InitialState getInitialState(Context context) {
    // The target class is looked up by name as a string. Moving or renaming WhatsNewActivity
    // requires updating this string, and the compiler will not flag it.
    Intent intent = new Intent(context, ActivityClassFinder.getClassDynamically("au.com.zenroto.android.feature.intro.whatsnew.ui.WhatsNewActivity"));
    Bundler bundler = Bundler.create();
    return new InitialState(bundler, intent);
  }

  /**
   * Get next state of builder, delegating to the parent Activity's builder.
   *
   * @param <ALL_SET> Current generic type, WhatsNewActivity__IntentBuilder.AllSet
   * @return Next state, or any state subtype of it.
   */
  @SuppressWarnings("unchecked")
  public static <ALL_SET extends AllSet> ALL_SET getNextState(Bundler bundler, ALL_SET allSet) {
    // This builder adds no steps of its own, so the base builder decides the next state. The
    // unchecked cast relies on it returning a state of the caller's type.
    return (ALL_SET) BaseActivity__IntentBuilder.getNextState(bundler, allSet);
  }

  /**
   * Initial state of Activity builder. This is the first state to use.
   */
  public static class InitialState extends ResolvedAllSet {

    public InitialState(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }

  /**
   * AllSet state, with all ready to start states.
   */
  public static class ResolvedAllSet extends AllSet<ResolvedAllSet> {

    public ResolvedAllSet(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }

  /**
   * Activity builder scoped for current state.
   */
  public static class AllSet<SELF extends AllSet<SELF>> extends BaseActivity__IntentBuilder.AllSet<SELF> {

    /**
     * SELF is the concrete state type, which lets inherited base methods return it directly.
     */
    public AllSet(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }

    /**
     * Set the value of <strong>fromLaunch</strong> on the extra <strong>fromLaunch</strong>
     */
    @SuppressWarnings("unchecked")
    public SELF fromLaunch(boolean value) {
      this.bundler.put("fromLaunch", value);
      return (SELF) this;
    }

  }

}
