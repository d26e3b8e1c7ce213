/*
 * Builds the launch Intent for MyAccountActivity as a chain of states. getInitialState creates the
 * Intent and a Bundler and wraps them in InitialState. InitialState is a ResolvedAllSet, which is
 * in turn an AllSet layered on NavigationActivity's AllSet. This screen adds no extras of its own,
 * so getNextState only forwards to NavigationActivity's step and casts the result back.
 */
package au.com.zenroto.android.feature.deliveryaddress.ui;

import android.content.Context;
import android.content.Intent;

import au.com.zenroto.android.feature.base.ui.activity.navigation.NavigationActivity__IntentBuilder;

import dart.henson.ActivityClassFinder;
import dart.henson.Bundler;

public class MyAccountActivity__IntentBuilder {
    public static InitialState getInitialState(Context context) {
        // The activity is found from this name string, so moving or renaming MyAccountActivity
        // requires updating the literal to match.
        Intent intent = new Intent(context, ActivityClassFinder.getClassDynamically("au.com.zenroto.android.feature.deliveryaddress.ui.MyAccountActivity"));
        Bundler bundler = Bundler.create();
        return new InitialState(bundler, intent);
    }

    public static <ALL_SET extends AllSet> ALL_SET getNextState(Bundler bundler, ALL_SET allSet) {
        allSet = (ALL_SET) NavigationActivity__IntentBuilder.getNextState(bundler, allSet);
        return allSet;
    }

    public static class AllSet<SELF extends AllSet<SELF>> extends NavigationActivity__IntentBuilder.AllSet<SELF> {
        public AllSet(Bundler bundler, Intent intent) {
            super(bundler, intent);
        }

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
}
