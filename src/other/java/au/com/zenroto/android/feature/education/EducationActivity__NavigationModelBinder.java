/*
 * Attaches an EducationActivityNavigationModel to an EducationActivity and passes the same model
 * to the base activity's binder. assign takes a model the caller supplies, while bind builds a new
 * one filled from intent extras.
 */
package au.com.zenroto.android.feature.education;

import au.com.zenroto.android.feature.base.activity.BaseActivity__NavigationModelBinder;

import dart.Dart;

public class EducationActivity__NavigationModelBinder {

    public static void assign(final EducationActivity target, final EducationActivityNavigationModel modelValue) {
        final EducationActivityNavigationModel model = target.navigationModel = modelValue;
        BaseActivity__NavigationModelBinder.assign(target, model);
    }

    public static void bind(final Dart.Finder finder, final EducationActivity target) {
        final EducationActivityNavigationModel navModel = target.navigationModel = new EducationActivityNavigationModel();
        EducationActivityNavigationModel__ExtraBinder.bind(finder, navModel, target);
        // The base binder receives the same object, so the activity and its base class share one
        // model.
        BaseActivity__NavigationModelBinder.assign(target, navModel);
    }

}
