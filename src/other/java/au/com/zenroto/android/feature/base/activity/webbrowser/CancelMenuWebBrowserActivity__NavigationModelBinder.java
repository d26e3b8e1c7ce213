/*
 * Attaches a CancelMenuWebBrowserActivityNavigationModel to a CancelMenuWebBrowserActivity. assign
 * takes a model that is already built. bind creates a new model, fills it from the activity's
 * extras, and then passes it up the chain. In both paths the same object is stored in
 * localNavigationModel and is then handed to WebBrowserActivity__NavigationModelBinder.assign.
 */
package au.com.zenroto.android.feature.base.activity.webbrowser;

/**
 * Binder of {@link au.com.zenroto.android.feature.base.activity.webbrowser.CancelMenuWebBrowserActivity}. Fields of {@link au.com.zenroto.android.feature.base.activity.webbrowser.CancelMenuWebBrowserActivityNavigationModel} are bound.
 */
public class CancelMenuWebBrowserActivity__NavigationModelBinder {
  public static void assign(au.com.zenroto.android.feature.base.activity.webbrowser.CancelMenuWebBrowserActivity target, au.com.zenroto.android.feature.base.activity.webbrowser.CancelMenuWebBrowserActivityNavigationModel localNavigationModel) {
    target.localNavigationModel = localNavigationModel;
    au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserActivity__NavigationModelBinder.assign(target, localNavigationModel);
  }

  public static void bind(dart.Dart.Finder finder, au.com.zenroto.android.feature.base.activity.webbrowser.CancelMenuWebBrowserActivity target) {
    // The new model is stored in localNavigationModel before the extra binder runs. If a required
    // extra is missing and the binder throws, the field holds a partly filled model and the parent
    // assignment below never runs.
    au.com.zenroto.android.feature.base.activity.webbrowser.CancelMenuWebBrowserActivityNavigationModel__ExtraBinder.bind(finder, target.localNavigationModel = new au.com.zenroto.android.feature.base.activity.webbrowser.CancelMenuWebBrowserActivityNavigationModel(), target);
    // This calls the parent's assign, not its bind, so the extras are read only once and the
    // parent's field points at the same subclass instance.
    au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserActivity__NavigationModelBinder.assign(target, target.localNavigationModel);
  }
}
