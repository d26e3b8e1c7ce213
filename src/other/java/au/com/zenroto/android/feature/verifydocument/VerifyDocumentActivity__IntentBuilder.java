/*
 * Starts and types the Henson builder chain for VerifyDocumentActivity. getInitialState creates
 * the Intent and an empty Bundler, and the AllSet hierarchy decides which methods the caller can
 * chain. Because InitialState extends ResolvedAllSet, the chain counts as complete from its first
 * step, since this activity requires no extras of its own.
 */
package au.com.zenroto.android.feature.verifydocument;

import android.content.Context;
import android.content.Intent;

import au.com.zenroto.android.feature.base.activity.BaseActivity__IntentBuilder;

import dart.henson.ActivityClassFinder;
import dart.henson.Bundler;

public class VerifyDocumentActivity__IntentBuilder {
    public static InitialState getInitialState(Context context) {
        // The activity class is looked up by this string at run time, so the string has to match
        // the activity's fully qualified name or the lookup cannot find it.
        Intent intent = new Intent(context, ActivityClassFinder.getClassDynamically("au.com.zenroto.android.feature.verifydocument.VerifyDocumentActivity"));
        Bundler bundler = Bundler.create();
        return new InitialState(bundler, intent);
    }

    /**
     * Moving to the next state is left entirely to the BaseActivity builder, so base-level extras
     * are handled there.
     */
    public static <ALL_SET extends AllSet> ALL_SET getNextState(Bundler bundler, ALL_SET allSet) {
        return BaseActivity__IntentBuilder.getNextState(bundler, allSet);
    }

    /**
     * The self-referencing type parameter lets inherited chained methods return the concrete
     * subclass type rather than the base AllSet.
     */
    public static class AllSet<SELF extends AllSet<SELF>> extends BaseActivity__IntentBuilder.AllSet<SELF> {
        public AllSet(Bundler bundler, Intent intent) {
            super(bundler, intent);
        }
    }

    public static class ResolvedAllSet extends AllSet<ResolvedAllSet> {
        public ResolvedAllSet(Bundler bundler, Intent intent) {
            super(bundler, intent);
        }
    }

    /**
     * InitialState is itself a ResolvedAllSet, so whatever the base AllSet offers is available as
     * soon as getInitialState returns.
     */
    public static class InitialState extends ResolvedAllSet {
        public InitialState(Bundler bundler, Intent intent) {
            super(bundler, intent);
        }
    }
}
