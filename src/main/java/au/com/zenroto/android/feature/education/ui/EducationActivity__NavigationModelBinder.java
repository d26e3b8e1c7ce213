/*
 * Attaches an EducationActivityNavigationModel to an EducationActivity in one of two ways: assign
 * takes a model that is passed in, and bind builds a new model from the activity's intent extras.
 * In both cases the model is also handed to the base activity binder.
 */
package au.com.zenroto.android.feature.education.ui;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__NavigationModelBinder;

import dart.Dart;

public class EducationActivity__NavigationModelBinder {

  public static void assign(final EducationActivity target, final EducationActivityNavigationModel source) {
    target.navigationModel = source;
    BaseActivity__NavigationModelBinder.assign(target, source);
  }

  public static void bind(final Dart.Finder finder, final EducationActivity target) {
    target.navigationModel = new EducationActivityNavigationModel();
    EducationActivityNavigationModel__ExtraBinder.bind(finder, target.navigationModel, target);
    BaseActivity__NavigationModelBinder.assign(target, target.navigationModel);
  }
}
