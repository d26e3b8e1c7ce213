/*
 * Copies intent extras into an NPSActivityNavigationModel, after the base model's own extras have
 * been bound.
 */
package au.com.zenroto.android.feature.nps.ui;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivityNavigationModel__ExtraBinder;

import dart.Dart;

public class NPSActivityNavigationModel__ExtraBinder {
  public static void bind(Dart.Finder finder, NPSActivityNavigationModel target, Object source) {
    BaseActivityNavigationModel__ExtraBinder.bind(finder, target, source);
    Object object;
    object = finder.getExtra(source, "id");
    // "id" is required, and its absence throws IllegalStateException. A missing "eddStatus" is
    // tolerated and leaves that field at its existing value.
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'id' for field 'consignmentId' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.consignmentId = (String) object;
    object = finder.getExtra(source, "eddStatus");
    if (object != null) {
      target.eddStatus = (String) object;
    }
  }
}
