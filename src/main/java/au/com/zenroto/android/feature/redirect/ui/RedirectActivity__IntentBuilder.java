/*
 * Builds the launch Intent state for RedirectActivity with Dart Henson. getInitialState pairs a
 * new Intent with a fresh Bundler, and the AllSet setters write extras into that Bundler under the
 * same keys that RedirectActivityNavigationModel__ExtraBinder reads back. AllSet extends the base
 * activity's AllSet, so the base setters and these two chain together.
 */
package au.com.zenroto.android.feature.redirect.ui;

import android.content.Context;
import android.content.Intent;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__IntentBuilder;

import dart.henson.ActivityClassFinder;
import dart.henson.Bundler;

public class RedirectActivity__IntentBuilder { public static InitialState getInitialState(Context context) {
    // The target class is resolved by name at run time, so renaming or moving RedirectActivity
    // breaks this lookup rather than compilation.
    Intent intent = new Intent(context, ActivityClassFinder.getClassDynamically("au.com.zenroto.android.feature.redirect.ui.RedirectActivity"));
    Bundler bundler = Bundler.create();
    return new InitialState(bundler, intent);
  }

  public static <ALL_SET extends AllSet> ALL_SET getNextState(Bundler bundler, ALL_SET resolvedAllSet) {
    return BaseActivity__IntentBuilder.getNextState(bundler, resolvedAllSet);
  }

  public static class ResolvedAllSet extends AllSet<ResolvedAllSet> {
    public ResolvedAllSet(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  }

  public static class AllSet<SELF extends AllSet<SELF>> extends BaseActivity__IntentBuilder.AllSet<SELF> {
    public AllSet(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }

    /**
     * Set the value of <strong>trackingNo</strong> on the extra <strong>TrackingNumber</strong>
     */
    public SELF trackingNumber(String value) {
      this.bundler.put("TrackingNumber", value);
      // Returning SELF keeps the chain typed as the subclass, so base and redirect setters can be
      // mixed in any order.
      return (SELF) this;
    }

    /**
     * Set the value of <strong>isDeepLink</strong> on the extra <strong>is_deep_link_flag</strong>
     */
    public SELF isDeeplink(Boolean value) {
      this.bundler.put("is_deep_link_flag", value);
      return (SELF) this;
    }
  }

  public static class InitialState extends ResolvedAllSet {
    public InitialState(Bundler bundler, Intent intent) {
      super(bundler, intent);
    }
  } }
