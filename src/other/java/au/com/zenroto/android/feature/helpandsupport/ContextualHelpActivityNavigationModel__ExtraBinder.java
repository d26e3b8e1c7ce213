/*
 * Fills a ContextualHelpActivityNavigationModel from the extras of the launching activity. The
 * base model's extras are bound first, then the required contentType extra is read and cast to
 * ContextualHelpFragment.ContextualHelp.
 */
package au.com.zenroto.android.feature.helpandsupport;

import au.com.zenroto.android.feature.base.activity.BaseActivityNavigationModel__ExtraBinder;

import dart.Dart;

/**
 * Injects navigation model specific arguments to an activity.
 */
public class ContextualHelpActivityNavigationModel__ExtraBinder {

  /**
   * activitySource is the object the finder reads extras from, and it is passed on unchanged to
   * the base binder.
   */
  public static void bind(Dart.Finder finder, ContextualHelpActivityNavigationModel model, Object activitySource) {
    // natural base class bind
    BaseActivityNavigationModel__ExtraBinder.bind(finder, model, activitySource);

    // bind contentType
    Object result = finder.getExtra(activitySource, "contentType");
    // A missing contentType stops binding with IllegalStateException instead of leaving the field
    // null.
    if (result == null) {
      throw new IllegalStateException("Required extra with key 'contentType' for field 'contentType' was not found. If this extra is optional add '@Nullable' annotation.");
    } else {
      // Throws ClassCastException if the extra holds a value of another type.
      model.contentType = (ContextualHelpFragment.ContextualHelp) result;
    }

  }
}
