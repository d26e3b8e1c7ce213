/*
 * Copies intent extras into a NavigationActivityNavigationModel. The base model's extras are bound
 * first, then the fromBottomNavigation and is_deep_link_flag keys are read.
 */
package au.com.zenroto.android.feature.base.ui.activity.navigation;

import dart.Dart;

/**
 * Extra binder for bind the extras to NavigationActivityNavigationModel
 */
public class NavigationActivityNavigationModel__ExtraBinder {
	public static void bind(Dart.Finder finder, NavigationActivityNavigationModel target, Object source) {
		// Base extras are bound into the same target before this model's own keys.
		au.com.zenroto.android.feature.base.ui.activity.BaseActivityNavigationModel__ExtraBinder.bind(finder, target, source);
		Object fromBottomNavigationExtra = finder.getExtra(source,"fromBottomNavigation");
		// A missing extra leaves the field at whatever value the model already holds.
		if (fromBottomNavigationExtra != null) {
		  // The cast expects a Boolean under this key; a value of any other type throws
		  // ClassCastException.
		  target.fromBottomNavigation = (Boolean) fromBottomNavigationExtra;
		}
		Object isDeepLinkExtra = finder.getExtra(source,"is_deep_link_flag");
		if (isDeepLinkExtra != null) {
		  target.isDeepLink = (Boolean) isDeepLinkExtra;
		}
	}
}
