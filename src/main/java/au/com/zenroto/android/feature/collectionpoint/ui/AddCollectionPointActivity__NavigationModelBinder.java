/*
 * Attaches an AddCollectionPointActivityNavigationModel to the activity. assign takes a model that
 * is already built, while bind builds one from the activity's own extras. Both paths also hand the
 * model to BaseActivity__NavigationModelBinder, so the base binder gets the same object.
 */
package au.com.zenroto.android.feature.collectionpoint.ui;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__NavigationModelBinder;

import dart.Dart;

// Navigation model binder for AddCollectionPointActivity.
public class AddCollectionPointActivity__NavigationModelBinder {
    public static void assign(AddCollectionPointActivity target, AddCollectionPointActivityNavigationModel navigationModel) {
        target.addCollectionPointActivityNavigationModel = navigationModel;
        BaseActivity__NavigationModelBinder.assign(target, navigationModel);
    }

    public static void bind(Dart.Finder finder,
                            AddCollectionPointActivity target) {
        AddCollectionPointActivityNavigationModel navigationModel = new AddCollectionPointActivityNavigationModel();
        target.addCollectionPointActivityNavigationModel = navigationModel;
        // The activity itself is the extras source. The field is set before binding, so it holds a
        // partly filled model if filter is absent.
        AddCollectionPointActivityNavigationModel__ExtraBinder.bind(finder, navigationModel, target);
        BaseActivity__NavigationModelBinder.assign(target, target.addCollectionPointActivityNavigationModel);
    }
}
