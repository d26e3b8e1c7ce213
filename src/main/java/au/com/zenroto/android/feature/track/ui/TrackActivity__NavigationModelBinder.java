/*
 * Attaches a TrackActivityNavigationModel to a TrackActivity in one of two ways: assign takes a
 * model supplied by the caller, and bind builds a fresh one from the activity's own extras. In
 * both cases the model is also handed to NavigationActivity's binder as the activity's navigation
 * model.
 */
package au.com.zenroto.android.feature.track.ui;

import au.com.zenroto.android.feature.base.ui.activity.navigation.NavigationActivity__NavigationModelBinder;

import dart.Dart;

public class TrackActivity__NavigationModelBinder {
  public static void assign(TrackActivity target, TrackActivityNavigationModel model) {
    target.trackActivityNavigationModel = model;
    NavigationActivity__NavigationModelBinder.assign(target, model);
  }

  public static void bind(Dart.Finder finder, TrackActivity target) {
    target.trackActivityNavigationModel = new TrackActivityNavigationModel();
    // The activity itself is the extras source. Binding before the parent assign means the parent
    // binder receives a model whose fields are already set.
    TrackActivityNavigationModel__ExtraBinder.bind(finder, target.trackActivityNavigationModel, target);
    NavigationActivity__NavigationModelBinder.assign(target, target.trackActivityNavigationModel);
  }
}
