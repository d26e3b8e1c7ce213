/*
 * Attaches a WebBrowserActivityNavigationModel to a WebBrowserActivity. assign stores a given
 * model in navigationModel and forwards it to the base activity binder. bind creates a new model,
 * fills it from the activity's own extras, and forwards it the same way. Subclass binders call
 * assign, so the extras are parsed only once.
 */
package au.com.zenroto.android.feature.base.activity.webbrowser;

/**
 * Binder of {@link au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserActivity}. Fields of {@link au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserActivityNavigationModel} are bound.
 */
public class WebBrowserActivity__NavigationModelBinder {
  public static void assign(au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserActivity target, au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserActivityNavigationModel navigationModel) {
    target.navigationModel = navigationModel;
    au.com.zenroto.android.feature.base.activity.BaseActivity__NavigationModelBinder.assign(target, navigationModel);
  }

  public static void bind(dart.Dart.Finder finder, au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserActivity target) {
    // The activity itself is the extra source. The model is stored before binding, so a failed
    // "track" lookup leaves navigationModel set and skips the base binder's assign.
    au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserActivityNavigationModel__ExtraBinder.bind(finder, target.navigationModel = new au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserActivityNavigationModel(), target);
    au.com.zenroto.android.feature.base.activity.BaseActivity__NavigationModelBinder.assign(target, target.navigationModel);
  }
}
