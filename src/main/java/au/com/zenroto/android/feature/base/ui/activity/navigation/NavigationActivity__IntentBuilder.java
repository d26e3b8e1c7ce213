/*
 * Builds intents that start NavigationActivity through a fluent chain. getInitialState creates the
 * Intent and an empty Bundler, and returns a state object whose setters put extras into that
 * bundler and return the same object. getNextState defers to BaseActivity's builder.
 */
package au.com.zenroto.android.feature.base.ui.activity.navigation;

import android.content.Context;
import android.content.Intent;

import dart.henson.ActivityClassFinder;
import dart.henson.Bundler;

public class NavigationActivity__IntentBuilder {
	public static InitialState getInitialState(Context target) {
	    // The activity class is looked up from its name at runtime rather than referenced
	    // directly.
	    Intent hensonIntent = new Intent(target, ActivityClassFinder.getClassDynamically("au.com.zenroto.android.feature.base.ui.activity.navigation.NavigationActivity"));
	    Bundler hensonBundler = Bundler.create();
	    return new InitialState(hensonBundler, hensonIntent);
	}
	/**
	 * The next step of the chain comes entirely from BaseActivity's builder.
	 */
	public static <ALL_SET extends AllSet> ALL_SET getNextState(Bundler hensonBundler, ALL_SET hensonAllSet) {
		return au.com.zenroto.android.feature.base.ui.activity.BaseActivity__IntentBuilder.getNextState(hensonBundler, hensonAllSet);
	}
	public static class InitialState extends ResolvedAllSet {
		public InitialState(Bundler hensonBundler, Intent hensonIntent) {
			super(hensonBundler, hensonIntent);
		}
	}
	/**
	 * Self-typed so that setters inherited from BaseActivity's builder keep returning the caller's
	 * concrete state type.
	 */
	public static class AllSet<SELF extends AllSet<SELF>> extends au.com.zenroto.android.feature.base.ui.activity.BaseActivity__IntentBuilder.AllSet<SELF> {
		public AllSet(Bundler hensonBundler, Intent hensonIntent) {
			super(hensonBundler, hensonIntent);
		}

		/**
		 * Set the value of <strong>fromBottomNavigation</strong> on the extra <strong>fromBottomNavigation</strong>
		 */
		@SuppressWarnings("unchecked")
		public SELF fromBottomNavigation(boolean value) {
			// Writes under the same key that the extra binder later reads back.
			this.bundler.put("fromBottomNavigation", value);
			// Returning this as SELF lets calls chain without losing the concrete type.
			return (SELF) this;
		}
	}
	/**
	 * Fixes the type parameter to itself, which is the type getInitialState returns.
	 */
	public static class ResolvedAllSet extends AllSet<ResolvedAllSet> {
		public ResolvedAllSet(Bundler hensonBundler, Intent hensonIntent) {
			super(hensonBundler, hensonIntent);
		}
	}
}
