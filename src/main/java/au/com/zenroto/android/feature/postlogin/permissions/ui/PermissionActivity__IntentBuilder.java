/*
 * Starts a chained builder for Intents that open PermissionActivity: getInitialState creates the
 * Intent and an empty Bundler, and the nested state classes carry both along the chain. The state
 * classes declare only constructors, so any option setters come from the base builder's AllSet,
 * and getNextState passes state changes to the base builder.
 */
package au.com.zenroto.android.feature.postlogin.permissions.ui;

import android.content.Context;
import android.content.Intent;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__IntentBuilder;

import dart.henson.ActivityClassFinder;
import dart.henson.Bundler;

@SuppressWarnings("unused")
public class PermissionActivity__IntentBuilder {
    public static InitialState getInitialState(Context context) {
        // The target class is found by its fully qualified name in this string, so moving or
        // renaming PermissionActivity means updating it here.
        Intent intent = new Intent(context, ActivityClassFinder.getClassDynamically("au.com.zenroto.android.feature.postlogin.permissions.ui.PermissionActivity"));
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

    /**
     * Fixes SELF to ResolvedAllSet, so the inherited generic state is typed as this concrete
     * class.
     */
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
