/*
 * Starts a Henson intent builder for AccountDetailsActivity. getInitialState resolves the activity
 * class by name, wraps a new Intent and an empty Bundler, and returns a state that is already the
 * resolved state. The self-typed AllSet chain inherits the base activity builder's setters, and
 * getNextState forwards to the base builder.
 */
package au.com.zenroto.android.feature.accountdetails;

import android.content.Context;
import android.content.Intent;

import au.com.zenroto.android.feature.base.activity.BaseActivity__IntentBuilder;

import dart.henson.ActivityClassFinder;
import dart.henson.Bundler;

public class AccountDetailsActivity__IntentBuilder {
	
	public static InitialState getInitialState(Context currentContext) {
		// The class is found from this name string, so renaming or moving the activity means
		// changing this string as well.
		Class<?> clazz = ActivityClassFinder.getClassDynamically("au.com.zenroto.android.feature.accountdetails.AccountDetailsActivity");
		Intent intent = new Intent(currentContext, clazz);
		Bundler bundler = Bundler.create();
		return new InitialState(bundler, intent);
	}
	
	public static <ALL_SET extends AllSet> ALL_SET getNextState(Bundler bundler, ALL_SET allSet) {
		return BaseActivity__IntentBuilder.getNextState(bundler, allSet);
	}
	
	public static class InitialState extends AccountDetailsActivity__IntentBuilder.ResolvedAllSet {
		
		public InitialState(Bundler bundler, Intent intent) {
			super(bundler, intent);
		}
		
	}
	
	
	@SuppressWarnings("unchecked")
	public static class AllSet<SELF extends AllSet<SELF>> extends au.com.zenroto.android.feature.base.activity.BaseActivity__IntentBuilder.AllSet<SELF> {
		
		public AllSet(Bundler bundler, Intent intent) {
			super(bundler, intent);
		}
		
	}
	
	
	public static class ResolvedAllSet extends AccountDetailsActivity__IntentBuilder.AllSet<ResolvedAllSet> {
		
		public ResolvedAllSet(Bundler bundler, Intent intent) {
			super(bundler, intent);
		}
		
	}

}
