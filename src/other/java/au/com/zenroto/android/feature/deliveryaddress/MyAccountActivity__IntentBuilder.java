/*
 * Starts an intent chain for MyAccountActivity on top of the navigation activity's builder.
 * getInitialState pairs a new Intent with a fresh Bundler, and the nested AllSet, ResolvedAllSet
 * and InitialState types only forward both to their parents, so this builder adds no extras of its
 * own.
 */
package au.com.zenroto.android.feature.deliveryaddress;

import android.content.Context;
import android.content.Intent;

import au.com.zenroto.android.feature.base.activity.navigation.NavigationActivity__IntentBuilder;

import dart.henson.ActivityClassFinder;
import dart.henson.Bundler;

public class MyAccountActivity__IntentBuilder {

    public static InitialState getInitialState(Context context) {
        // The activity class is looked up from this string, so it must stay equal to the fully
        // qualified name of MyAccountActivity.
        Intent intent = new Intent(context, ActivityClassFinder.getClassDynamically("au.com.zenroto.android.feature.deliveryaddress.MyAccountActivity"));
        Bundler bundler = Bundler.create();
        return new InitialState(bundler, intent);
    }

    public static <ALL_SET extends AllSet> ALL_SET getNextState(Bundler bundler, ALL_SET allSet) {
        return (ALL_SET) NavigationActivity__IntentBuilder.getNextState(bundler, allSet);
    }

    public static class AllSet<SELF extends AllSet<SELF>>
        extends NavigationActivity__IntentBuilder.AllSet<SELF> {

        public AllSet(Bundler bundler, Intent intent) {
            super(bundler, intent);
        }
    }

    public static class ResolvedAllSet
        extends AllSet<ResolvedAllSet> {

        public ResolvedAllSet(Bundler bundler, Intent intent) {
            super(bundler, intent);
        }
    }

    public static class InitialState
        extends ResolvedAllSet {

        public InitialState(Bundler bundler, Intent intent) {
            super(bundler, intent);
        }
    }
}
