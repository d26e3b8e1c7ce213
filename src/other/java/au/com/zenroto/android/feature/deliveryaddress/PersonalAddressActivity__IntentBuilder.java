/*
 * Starts an intent chain for PersonalAddressActivity on top of the base activity's builder.
 * getInitialState pairs a new Intent with a fresh Bundler; getNextState delegates to the base
 * builder and casts the result back to the caller's AllSet type, and the nested types only forward
 * their arguments upward.
 */
package au.com.zenroto.android.feature.deliveryaddress;

import android.content.Context;
import android.content.Intent;

import au.com.zenroto.android.feature.base.activity.BaseActivity__IntentBuilder;

import dart.henson.ActivityClassFinder;
import dart.henson.Bundler;

public class PersonalAddressActivity__IntentBuilder {

    public static InitialState getInitialState(Context context) {
        Intent intent = new Intent(context, ActivityClassFinder.getClassDynamically("au.com.zenroto.android.feature.deliveryaddress.PersonalAddressActivity"));
        Bundler bundler = Bundler.create();
        return new InitialState(bundler, intent);
    }

    public static <ALL_SET extends AllSet> ALL_SET getNextState(Bundler bundler, ALL_SET allSet) {
        return (ALL_SET) BaseActivity__IntentBuilder.getNextState(bundler, allSet);
    }

    /**
     * The self-referencing bound lets base builder code type its results as SELF; ResolvedAllSet
     * fixes SELF to itself and InitialState inherits that.
     */
    public static class AllSet<SELF extends AllSet<SELF>>
        extends BaseActivity__IntentBuilder.AllSet<SELF> {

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
