/*
 * Attaches a navigation model to the activity in one of two ways. assign stores a model the caller
 * already holds. bind creates a new model, fills it from the activity's extras through the finder,
 * and stores it. Both pass the model on to the base binder, so base and subclass fields refer to
 * one object.
 */
package au.com.zenroto.android.feature.collectiondelegation.ui;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__NavigationModelBinder;

import dart.Dart;

public class CollectionDelegationActivity__NavigationModelBinder
{
    public static void assign(final CollectionDelegationActivity target, final CollectionDelegationActivityNavigationModel navigationModel) {
        target.navigationModel = navigationModel;
        BaseActivity__NavigationModelBinder.assign(target, navigationModel);
    }
    
    public static void bind(final Dart.Finder finder, final CollectionDelegationActivity target) {
        // The field is set before extra binding, so the activity holds the model even if binding
        // then throws for a missing extra.
        final CollectionDelegationActivityNavigationModel navigationModel = target.navigationModel = new CollectionDelegationActivityNavigationModel();
        CollectionDelegationActivityNavigationModel__ExtraBinder.bind(finder, navigationModel, target);
        BaseActivity__NavigationModelBinder.assign(target, navigationModel);
    }
}
