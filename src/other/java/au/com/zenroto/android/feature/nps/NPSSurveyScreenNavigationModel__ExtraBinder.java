/*
 * Binds extras for NPSSurveyScreenNavigationModel; it declares no keys of its own, so it only
 * delegates to the base model's binder.
 */
package au.com.zenroto.android.feature.nps;

import au.com.zenroto.android.feature.base.activity.BaseActivityNavigationModel__ExtraBinder;

import dart.Dart;

public class NPSSurveyScreenNavigationModel__ExtraBinder {
  
  public static void bind(final Dart.Finder finder, final NPSSurveyScreenNavigationModel target, Object source) {
    
    BaseActivityNavigationModel__ExtraBinder.bind(finder, target, source);
  }
}
