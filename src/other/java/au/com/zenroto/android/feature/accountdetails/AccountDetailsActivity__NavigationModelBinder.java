/*
 * Attaches an AccountDetailsActivityNavigationModel to its activity. assign stores a model that
 * the caller supplies. bind creates a new model, fills it from extras found through the activity,
 * and then passes it to the base activity binder. In both methods the subclass field and the base
 * field end up holding the same model object.
 */
package au.com.zenroto.android.feature.accountdetails;

import dart.Dart;

public class AccountDetailsActivity__NavigationModelBinder {
	
	public static void assign(final au.com.zenroto.android.feature.accountdetails.AccountDetailsActivity target, final au.com.zenroto.android.feature.accountdetails.AccountDetailsActivityNavigationModel value) {
		target.accountDetailsActivityNavigationModel = value;
		au.com.zenroto.android.feature.base.activity.BaseActivity__NavigationModelBinder.assign(target, value);
	}
	
	public static void bind(final Dart.Finder finder, final au.com.zenroto.android.feature.accountdetails.AccountDetailsActivity target) {
		target.accountDetailsActivityNavigationModel = new au.com.zenroto.android.feature.accountdetails.AccountDetailsActivityNavigationModel();
		// The activity itself is the source the finder reads the extras from.
		au.com.zenroto.android.feature.accountdetails.AccountDetailsActivityNavigationModel__ExtraBinder.bind(finder, target.accountDetailsActivityNavigationModel, target);
		au.com.zenroto.android.feature.base.activity.BaseActivity__NavigationModelBinder.assign(target, target.accountDetailsActivityNavigationModel);
	}
	
}
