/*
 * Creates the Intent that opens VerifyIDAddCollectionPointActivity and pairs it with an empty
 * Bundler, which collects extras as the builder chain runs. getInitialState makes that pair.
 * InitialState and ResolvedAllSet pin the self type, so chained calls return this builder's own
 * type. getNextState moves the chain on through the base activity's builder.
 */
package au.com.zenroto.android.feature.ev;

import android.content.Context;

import au.com.zenroto.android.feature.base.activity.BaseActivity__IntentBuilder;

import dart.henson.Bundler;

public class VerifyIDAddCollectionPointActivity__IntentBuilder {
	public static InitialState getInitialState(Context context) {
		// The class is resolved from this string at runtime, so the string must match the
		// collection-point activity's fully qualified name.
		android.content.Intent intent = new android.content.Intent(context, dart.henson.ActivityClassFinder.getClassDynamically("au.com.zenroto.android.feature.ev.VerifyIDAddCollectionPointActivity"));
		Bundler bundler = Bundler.create();
		return new InitialState(bundler, intent);
	}

	/**
	 * Passes the bundler and state to the base builder unchanged; this builder adds no step of its
	 * own.
	 */
	public static <ALL_SET extends AllSet> ALL_SET getNextState(Bundler bundler, ALL_SET intent) {
		return BaseActivity__IntentBuilder.<ALL_SET>getNextState(bundler, intent);
	}

	public static class InitialState extends ResolvedAllSet {
		public InitialState(Bundler bundler, android.content.Intent intent) {
			super(bundler, intent);
		}
	}

	public static class ResolvedAllSet extends AllSet<ResolvedAllSet> {
		public ResolvedAllSet(Bundler bundler, android.content.Intent intent) {
			super(bundler, intent);
		}
	}

	/**
	 * SELF is the concrete subclass, so inherited builder methods keep returning that subclass.
	 */
	public static class AllSet<SELF extends AllSet<SELF>> extends BaseActivity__IntentBuilder.AllSet<SELF> {
		public AllSet(Bundler bundler, android.content.Intent intent) {
			super(bundler, intent);
		}
	}
}
