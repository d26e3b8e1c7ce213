/*
 * Starts and types the intent-building chain for RedirectActivity. getInitialState creates an
 * Intent whose target class is looked up by name at runtime, plus an empty Bundler, and wraps both
 * in InitialState. Because InitialState is already a ResolvedAllSet, the chain has no required
 * steps.
 */
package au.com.zenroto.android.feature.redirect;

import android.content.Context;
import android.content.Intent;

import au.com.zenroto.android.feature.base.activity.BaseActivity__IntentBuilder;

import dart.henson.ActivityClassFinder;
import dart.henson.Bundler;

/**
 * An {@link android.content.Intent}
 * builder for the activity RedirectActivity. The intent builder follows the step builder pattern.
 */
public class RedirectActivity__IntentBuilder {

    public static RedirectActivity__IntentBuilder.InitialState getInitialState(Context context) {
        Intent intent = new Intent(context, ActivityClassFinder.getClassDynamically("au.com.zenroto.android.feature.redirect.RedirectActivity"));
        Bundler bundler = Bundler.create();
        return new RedirectActivity__IntentBuilder.InitialState(bundler, intent);
    }

    /**
     * Delegates to the base builder and casts the result back unchecked, so the caller keeps its
     * own AllSet subtype for further chaining.
     */
    public static <ALL_SET extends RedirectActivity__IntentBuilder.AllSet> ALL_SET getNextState(Bundler bundler, ALL_SET allSet) {
        return (ALL_SET) BaseActivity__IntentBuilder.getNextState(bundler, allSet);
    }

    public static class InitialState extends RedirectActivity__IntentBuilder.ResolvedAllSet {

        public InitialState(Bundler bundler, Intent intent) {
            super(bundler, intent);
        }
    }

    /**
     * The self type SELF lets methods inherited from the base AllSet return the concrete builder
     * type rather than the base one.
     */
    public static class AllSet<SELF extends RedirectActivity__IntentBuilder.AllSet<SELF>> extends BaseActivity__IntentBuilder.AllSet<SELF> {

        public AllSet(Bundler bundler, Intent intent) {
            super(bundler, intent);
        }
    }

    /**
     * Closes the self type by naming itself, which gives a concrete class that InitialState can
     * extend.
     */
    public static class ResolvedAllSet extends RedirectActivity__IntentBuilder.AllSet<RedirectActivity__IntentBuilder.ResolvedAllSet> {

        public ResolvedAllSet(Bundler bundler, Intent intent) {
            super(bundler, intent);
        }
    }
}
