/*
 * Copies intent extras into a CollectionDetailsActivityNavigationModel. The base-activity binder
 * runs first and fills the inherited fields; then consignmentOrArticleId, workCenterId and isMulti
 * are read from the source through the Dart finder. All three extras are mandatory. The first
 * missing one aborts binding with an IllegalStateException, and any fields set before it keep
 * their new values.
 */
package au.com.zenroto.android.feature.locations;

import au.com.zenroto.android.feature.base.activity.BaseActivityNavigationModel__ExtraBinder;

import dart.Dart;

@SuppressWarnings("ALL")
public class CollectionDetailsActivityNavigationModel__ExtraBinder {
  public static void bind(Dart.Finder finder, CollectionDetailsActivityNavigationModel target, Object source) {
    BaseActivityNavigationModel__ExtraBinder.bind(finder, target, source);
    Object object = finder.getExtra(source, "consignmentOrArticleId");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'consignmentOrArticleId' for field 'consignmentOrArticleId' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // A null result is rejected above, so only a present extra reaches this cast; a value that is
    // not a String fails here with ClassCastException instead of the missing-extra message.
    target.consignmentOrArticleId = (java.lang.String) object;
    object = finder.getExtra(source, "workCenterId");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'workCenterId' for field 'workCenterId' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.workCenterId = (java.lang.String) object;
    object = finder.getExtra(source, "isMulti");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'isMulti' for field 'isMulti' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // The Boolean cast means an "isMulti" extra stored with another type fails with
    // ClassCastException.
    target.isMulti = (java.lang.Boolean) object;
  }
}
