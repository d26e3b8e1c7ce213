/*
 * Fills a SuperScanActivityNavigationModel from extras found on a source through a Dart finder:
 * the base model's binder runs first, then title, description and trackRes are read in that order.
 * A missing extra throws IllegalStateException at once, so fields bound before it stay set.
 */
package au.com.zenroto.android.feature.scan.ui;

public class SuperScanActivityNavigationModel__ExtraBinder {

  public static void bind(dart.Dart.Finder finder, au.com.zenroto.android.feature.scan.ui.SuperScanActivityNavigationModel target, java.lang.Object source) {
    au.com.zenroto.android.feature.base.ui.activity.BaseActivityNavigationModel__ExtraBinder.bind(finder, target, source);
    Object object1 = finder.getExtra(source, "title");
    if (object1 == null) {
      throw new java.lang.IllegalStateException("Required extra with key 'title' for field 'titleText' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.titleText = (String) object1;
    Object object2 = finder.getExtra(source, "description");
    if (object2 == null) {
      throw new java.lang.IllegalStateException("Required extra with key 'description' for field 'descriptionText' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.descriptionText = (String) object2;
    Object object3 = finder.getExtra(source, "trackRes");
    if (object3 == null) {
      throw new java.lang.IllegalStateException("Required extra with key 'trackRes' for field 'trackRes' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // A value that is not an Integer fails this cast with ClassCastException rather than the
    // missing-extra error.
    target.trackRes = (Integer) object3;
  }
}
