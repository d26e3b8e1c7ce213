/*
 * Attaches a CancelMenuWebBrowserActivityNavigationModel to an activity, either one handed in
 * (assign) or one built from the activity's own extras (bind), and passes it up to the
 * WebBrowserActivity binder.
 */
package au.com.zenroto.android.feature.base.ui.activity.webbrowser;

import dart.Dart;

public class CancelMenuWebBrowserActivity__NavigationModelBinder {

	public static void assign(CancelMenuWebBrowserActivity target, CancelMenuWebBrowserActivityNavigationModel navigationModel) {
		target.localNavigationModel = navigationModel;
		WebBrowserActivity__NavigationModelBinder.assign(target, navigationModel);
	}

	public static void bind(Dart.Finder finder, final CancelMenuWebBrowserActivity target) {
		target.localNavigationModel = new CancelMenuWebBrowserActivityNavigationModel();
		CancelMenuWebBrowserActivityNavigationModel__ExtraBinder.bind(finder, target.localNavigationModel, target);
		// The same object also becomes the parent's navigationModel.
		WebBrowserActivity__NavigationModelBinder.assign(target, target.localNavigationModel);
	}
}
