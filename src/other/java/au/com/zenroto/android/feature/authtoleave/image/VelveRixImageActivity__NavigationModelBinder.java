/*
 * Attaches a navigation model to a VelveRixImageActivity and then hands the model to the base
 * activity binder. assign takes a ready model, while bind creates an empty model, fills it from
 * extras and then assigns it.
 */
package au.com.zenroto.android.feature.authtoleave.image;

import au.com.zenroto.android.feature.base.activity.BaseActivity__NavigationModelBinder;

import dart.Dart;

public class VelveRixImageActivity__NavigationModelBinder {

    public static void assign(final VelveRixImageActivity target, final VelveRixImageActivityNavigationModel navigationModel) {
        target.navigationModel = navigationModel;
        BaseActivity__NavigationModelBinder.assign(target, navigationModel);
    }

    public static void bind(final Dart.Finder finder, final VelveRixImageActivity target) {
        // The field is set before extras are read, so a missing required extra leaves a partly
        // filled model on the activity.
        VelveRixImageActivityNavigationModel__ExtraBinder.bind(finder, target.navigationModel = new VelveRixImageActivityNavigationModel(), target);
        BaseActivity__NavigationModelBinder.assign(target, target.navigationModel);
    }

}
