/*
 * Attaches a ContextualHelpActivityNavigationModel to a ContextualHelpActivity in one of two ways.
 * assign takes a ready-made model, while bind creates a model and fills it from the activity's
 * extras. Both paths finish by letting the base binder assign the same model to the base activity.
 */
package au.com.zenroto.android.feature.helpandsupport;

import au.com.zenroto.android.feature.base.activity.BaseActivity__NavigationModelBinder;

import dart.Dart;

/**
 * Binds <code>ContextualHelpActivity</code> with defined <code>ContextualHelpActivityNavigationModel</code>.
 */
public class ContextualHelpActivity__NavigationModelBinder {

  public static void assign(ContextualHelpActivity activity, ContextualHelpActivityNavigationModel model) {
    activity.navigationModel = model;

    // The base assignment runs after the subclass field is set, so both fields hold the same
    // model.
    BaseActivity__NavigationModelBinder.assign(activity, model);
  }

  public static void bind(Dart.Finder finder, ContextualHelpActivity activity) {
    ContextualHelpActivityNavigationModel model = new ContextualHelpActivityNavigationModel();
    activity.navigationModel = model;
    // The model is already on the activity before this call, so if the contentType extra is
    // missing, IllegalStateException leaves the activity holding a partly filled model.
    ContextualHelpActivityNavigationModel__ExtraBinder.bind(finder, model, activity);

    BaseActivity__NavigationModelBinder.assign(activity, model);
  }
}
