/*
 * Builds the launch Intent for PersonalAddressActivity as a chain of states. getInitialState pairs
 * a new Intent with a Bundler inside InitialState. InitialState is a ResolvedAllSet and so an
 * AllSet layered on BaseActivity's AllSet. With no extras of its own, getNextState just forwards
 * to BaseActivity's step and casts the result back.
 */
package au.com.zenroto.android.feature.deliveryaddress.ui;

import android.content.Context;
import android.content.Intent;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__IntentBuilder;

import dart.henson.ActivityClassFinder;
import dart.henson.Bundler;

public class PersonalAddressActivity__IntentBuilder {
    public static InitialState getInitialState(Context context) {
        // The target class is found from this name string, so moving or renaming
        // PersonalAddressActivity requires updating the literal.
        Intent intent = new Intent(context, ActivityClassFinder.getClassDynamically("au.com.zenroto.android.feature.deliveryaddress.ui.PersonalAddressActivity"));
        Bundler bundler = Bundler.create();
        return new InitialState(bundler, intent);
    }

    public static <ALL_SET extends AllSet> ALL_SET getNextState(Bundler bundler, ALL_SET allSet) {
        allSet = (ALL_SET) BaseActivity__IntentBuilder.getNextState(bundler, allSet);
        return allSet;
    }

    public static class AllSet<SELF extends AllSet<SELF>> extends BaseActivity__IntentBuilder.AllSet<SELF> {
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
