/*
 * Fills an account details navigation model from extras; it adds no extras of its own and only
 * delegates to the base navigation model's binder.
 */
package au.com.zenroto.android.feature.accountdetails;

import dart.Dart;

public class AccountDetailsActivityNavigationModel__ExtraBinder {
	
	public static void bind(final Dart.Finder finder, final au.com.zenroto.android.feature.accountdetails.AccountDetailsActivityNavigationModel target, final Object source) {
		au.com.zenroto.android.feature.base.activity.BaseActivityNavigationModel__ExtraBinder.bind(finder, target, source);
	}
	
}
