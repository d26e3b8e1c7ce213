/*
 * Attaches a TrackActivityNavigationModel to a TrackActivity. assign stores a given model and
 * passes it to NavigationActivity's binder; bind creates the model, fills it from the activity's
 * extras, then does the same hand-off.
 */
package au.com.zenroto.android.feature.track;

import dart.Dart;

public class TrackActivity__NavigationModelBinder {
  public static void assign(TrackActivity target, TrackActivityNavigationModel navigationModel) {
    target.trackActivityNavigationModel = navigationModel;
    au.com.zenroto.android.feature.base.activity.navigation.NavigationActivity__NavigationModelBinder.assign(target, navigationModel);
  }

  public static void bind(Dart.Finder finder, TrackActivity target) {
    TrackActivityNavigationModel navigationModel = new TrackActivityNavigationModel();
    // The model is stored before binding, so the parent binder below reads back this same object.
    target.trackActivityNavigationModel = navigationModel;
    TrackActivityNavigationModel__ExtraBinder.bind(finder, navigationModel, target);
    au.com.zenroto.android.feature.base.activity.navigation.NavigationActivity__NavigationModelBinder.assign(target, target.trackActivityNavigationModel);
  }
}
