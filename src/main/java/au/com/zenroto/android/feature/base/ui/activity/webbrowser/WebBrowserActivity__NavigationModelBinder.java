/*
 * Sets a WebBrowserActivity's navigationModel either from a given model (assign) or by building
 * one from the activity's extras (bind), and in both cases hands it on to BaseActivity's binder.
 */
package au.com.zenroto.android.feature.base.ui.activity.webbrowser;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__NavigationModelBinder;

import dart.Dart;

public class WebBrowserActivity__NavigationModelBinder {

	public static void assign(WebBrowserActivity target, WebBrowserActivityNavigationModel navigationModel) {
		target.navigationModel = navigationModel;
		BaseActivity__NavigationModelBinder.assign(target, navigationModel);
	}

	public static void bind(Dart.Finder finder, final WebBrowserActivity target) {
		target.navigationModel = new WebBrowserActivityNavigationModel();
		WebBrowserActivityNavigationModel__ExtraBinder.bind(finder, target.navigationModel, target);
		// Only assign is called on the base, because the extra binder has already read the base
		// extras.
		BaseActivity__NavigationModelBinder.assign(target, target.navigationModel);
	}
}
