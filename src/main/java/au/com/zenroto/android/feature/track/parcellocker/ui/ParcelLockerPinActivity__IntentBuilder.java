/*
 * Builds Intents that launch ParcelLockerPinActivity through a chained builder. getInitialState
 * makes the Intent and an empty Bundler. The AllSet setters put pinCode, id and the deep-link flag
 * into that Bundler, and the state types carry the Bundler and Intent along the chain. The keys
 * must match the ones ParcelLockerPinActivityNavigationModel__ExtraBinder reads, or the values
 * will not reach the model.
 */
package au.com.zenroto.android.feature.track.parcellocker.ui;

import android.content.Context;
import android.content.Intent;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__IntentBuilder;

import dart.henson.ActivityClassFinder;
import dart.henson.Bundler;

public class ParcelLockerPinActivity__IntentBuilder {
  public static InitialState getInitialState(Context context) {
    // The target class is looked up by its fully qualified name string, so renaming or moving the
    // activity requires updating this string.
    Intent intent = new Intent(context, ActivityClassFinder.getClassDynamically("au.com.zenroto.android.feature.track.parcellocker.ui.ParcelLockerPinActivity"));
    Bundler bundler = Bundler.create();
    return new InitialState(bundler, intent);
  }

  public static <ALL_SET extends AllSet> ALL_SET getNextState(Bundler bundler, ALL_SET bundle) {
    // Delegates to the base activity builder and casts the result back to the caller's state type,
    // which keeps the chain typed.
    return (ALL_SET) BaseActivity__IntentBuilder.getNextState(bundler, bundle);
  }

  /**
   * The starting state is already an AllSet, so the caller can start the activity straight away or
   * set any extras first.
   */
  public static class InitialState extends ResolvedAllSet {
    public InitialState(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }

  /**
   * SELF is the concrete subtype, so each setter returns that subtype and calls can be chained
   * together with the base builder's setters.
   */
  public static class AllSet<SELF extends AllSet<SELF>> extends BaseActivity__IntentBuilder.AllSet<SELF> {
    public AllSet(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }

    /**
     * Set the value of <strong>pinCode</strong> on the extra <strong>pinCode</strong>
     */
    public SELF pinCode(String value) {
      this.bundler.put("pinCode", value);
      return (SELF) this;
    }

    /**
     * Set the value of <strong>isDeepLink</strong> on the extra <strong>is_deep_link_flag</strong>
     */
    public SELF isDeeplink(boolean value) {
      // This setter writes a boolean under is_deep_link_flag, which is the same key the extra
      // binder reads into isDeepLink.
      this.bundler.put("is_deep_link_flag", value);
      return (SELF) this;
    }

    /**
     * Set the value of <strong>id</strong> on the extra <strong>id</strong>
     */
    public SELF id(String value) {
      this.bundler.put("id", value);
      return (SELF) this;
    }
  }

  /**
   * Closes the recursive generic by fixing SELF to itself, so the chain has a concrete type.
   */
  public static class ResolvedAllSet extends AllSet<ResolvedAllSet> {
    public ResolvedAllSet(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }
}
