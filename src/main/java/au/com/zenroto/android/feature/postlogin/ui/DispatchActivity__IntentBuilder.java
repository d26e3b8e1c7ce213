/*
 * Begins a chained builder for Intents that launch DispatchActivity: getInitialState pairs a new
 * Intent with an empty Bundler and wraps them in the first state. The nested state classes add
 * only constructors, so any setters come from the base builder's AllSet, and getNextState
 * delegates state changes to the base builder.
 */
package au.com.zenroto.android.feature.postlogin.ui;

import android.content.Context;
import android.content.Intent;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__IntentBuilder;

import dart.henson.ActivityClassFinder;
import dart.henson.Bundler;

@SuppressWarnings("unused")
public class DispatchActivity__IntentBuilder {
    public static InitialState getInitialState(Context context) {
        // DispatchActivity is resolved from this fully qualified name string, so moving or
        // renaming the class requires changing it here.
        Intent intent = new Intent(context, ActivityClassFinder.getClassDynamically("au.com.zenroto.android.feature.postlogin.ui.DispatchActivity"));
        Bundler bundler = Bundler.create();
        return new InitialState(bundler, intent);
    }

    public static <ALL_SET extends AllSet> ALL_SET getNextState(Bundler bundler, ALL_SET value) {
        return BaseActivity__IntentBuilder.getNextState(bundler, value);
    }

    public static class InitialState extends ResolvedAllSet {
        public InitialState(Bundler bundler, Intent intent) {
            super(bundler, intent);
        }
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
    }
}
