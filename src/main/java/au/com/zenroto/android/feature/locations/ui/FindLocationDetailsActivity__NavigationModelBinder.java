/*
 * Attaches a FindLocationDetailsActivityNavigationModel to a FindLocationDetailsActivity. assign
 * takes a model that already exists, while bind builds a new one from intent extras. Both paths
 * then give the same model object to the BaseActivity binder, so the superclass sees it too.
 */
package au.com.zenroto.android.feature.locations.ui;

/**
 * Binder class that injects additional parameters set through {@link FindLocationDetailsActivity__IntentBuilder intent builder}
 */
public class FindLocationDetailsActivity__NavigationModelBinder {
   /**
    * Reads no extras; the caller supplies the finished model.
    */
   public static void assign(au.com.zenroto.android.feature.locations.ui.FindLocationDetailsActivity target, au.com.zenroto.android.feature.locations.ui.FindLocationDetailsActivityNavigationModel model) {
      target.navigationModel = model;
      au.com.zenroto.android.feature.base.ui.activity.BaseActivity__NavigationModelBinder.assign((au.com.zenroto.android.feature.base.ui.activity.BaseActivity)target, model);
   }
   public static void bind(dart.Dart.Finder finder, au.com.zenroto.android.feature.locations.ui.FindLocationDetailsActivity target) {
    target.navigationModel = new au.com.zenroto.android.feature.locations.ui.FindLocationDetailsActivityNavigationModel();

    // Extras are bound into the new model before the base binder gets it, so the superclass
    // receives a filled-in model.
    au.com.zenroto.android.feature.locations.ui.FindLocationDetailsActivityNavigationModel__ExtraBinder.bind(finder, target.navigationModel, target);
    au.com.zenroto.android.feature.base.ui.activity.BaseActivity__NavigationModelBinder.assign((au.com.zenroto.android.feature.base.ui.activity.BaseActivity)target, target.navigationModel);
 }
}
