/*
 * Builds the Intent for ProfileVerifyMobileActivity in typed stages. getInitialState creates the
 * Intent and an empty Bundler and wraps them in an InitialState. Because InitialState extends
 * ResolvedAllSet, which extends AllSet, the first state is already complete and asks for no extras
 * beyond those of the base activity builder.
 */
package au.com.zenroto.android.feature.verifymobile;

import android.content.Context;
import android.content.Intent;

import au.com.zenroto.android.feature.base.activity.BaseActivity__IntentBuilder;

import dart.henson.ActivityClassFinder;
import dart.henson.Bundler;

public class ProfileVerifyMobileActivity__IntentBuilder {

    public static InitialState getInitialState(Context context) {
        // The class is resolved from its fully qualified name string rather than a class literal,
        // so renaming or moving the activity also means updating this string.
        Intent intent = new Intent(context, ActivityClassFinder.getClassDynamically("au.com.zenroto.android.feature.verifymobile.ProfileVerifyMobileActivity"));
        Bundler bundler = Bundler.create();
        return new InitialState(bundler, intent);
    }

    /**
     * Delegates to the base activity's builder to advance the IntentBuilder state.
     */
    public static <ALL_SET extends AllSet> ALL_SET getNextState(Bundler bundler, ALL_SET soFar) {
        // soFar goes through the base builder's step unchanged in type, so the caller keeps its
        // own ALL_SET subtype.
        return BaseActivity__IntentBuilder.getNextState(bundler, soFar);
    }

    public static class InitialState extends ProfileVerifyMobileActivity__IntentBuilder.ResolvedAllSet {
        public InitialState(Bundler bundler, Intent intent) {
            super(bundler, intent);
        }

    }

    public static class ResolvedAllSet extends ProfileVerifyMobileActivity__IntentBuilder.AllSet<ProfileVerifyMobileActivity__IntentBuilder.ResolvedAllSet> {

        public ResolvedAllSet(Bundler bundler, Intent intent) {
            super(bundler, intent);
        }

    }

    /**
     * SELF binds each state to its own concrete type, as ResolvedAllSet does by naming itself, and
     * is passed up to the base AllSet.
     */
    public static class AllSet<SELF extends ProfileVerifyMobileActivity__IntentBuilder.AllSet<SELF>> extends BaseActivity__IntentBuilder.AllSet<SELF> {
        public AllSet(Bundler bundler, Intent intent) {
            super(bundler, intent);
        }

    }
}
