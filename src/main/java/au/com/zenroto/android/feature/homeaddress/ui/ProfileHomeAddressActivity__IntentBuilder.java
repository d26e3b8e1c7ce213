/*
 * Starts a Henson builder chain for ProfileHomeAddressActivity: getInitialState creates the Intent
 * and an empty Bundler. The AllSet hierarchy inherits the base activity's extra setters.
 */
package au.com.zenroto.android.feature.homeaddress.ui;

import android.content.Context;
import android.content.Intent;

import dart.henson.ActivityClassFinder;
import dart.henson.Bundler;

public class ProfileHomeAddressActivity__IntentBuilder {
  public static InitialState getInitialState(Context context) {
    // The class is found by its fully qualified name, so moving or renaming the activity means
    // this string must change too.
    Intent intent = new Intent(context, ActivityClassFinder.getClassDynamically("au.com.zenroto.android.feature.homeaddress.ui.ProfileHomeAddressActivity"));
    Bundler bundler = Bundler.create();
    return new InitialState(bundler, intent);
  }

  public static <ALL_SET extends ProfileHomeAddressActivity__IntentBuilder.AllSet> ALL_SET getNextState(
      Bundler bundler, ALL_SET allSet) {
    // Adds no extras of its own and forwards to the base builder, which decides the next state.
    return (ALL_SET) au.com.zenroto.android.feature.base.ui.activity.BaseActivity__IntentBuilder.getNextState(bundler, (ALL_SET) allSet);
  }

  public static class InitialState extends ProfileHomeAddressActivity__IntentBuilder.ResolvedAllSet {
    public InitialState(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }

  public static class ResolvedAllSet extends ProfileHomeAddressActivity__IntentBuilder.AllSet<ProfileHomeAddressActivity__IntentBuilder.ResolvedAllSet> {
    public ResolvedAllSet(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }

  /**
   * SELF is the concrete subtype, so inherited fluent setters return the caller's own type.
   */
  public static class AllSet<SELF extends ProfileHomeAddressActivity__IntentBuilder.AllSet<SELF>> extends au.com.zenroto.android.feature.base.ui.activity.BaseActivity__IntentBuilder.AllSet<SELF> {
    public AllSet(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }
}
