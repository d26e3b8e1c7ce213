/*
 * Copies intent extras onto a ClusterMapItemActivityNavigationModel with the Dart library, after
 * the base model's binder has handled the inherited fields.
 */
package au.com.zenroto.android.feature.postcode;

import au.com.zenroto.android.feature.base.activity.BaseActivityNavigationModel__ExtraBinder;
import au.com.zenroto.android.feature.postcode.model.SimpleClusterItem;

import dart.Dart;

public class ClusterMapItemActivityNavigationModel__ExtraBinder {
  public static void bind(Dart.Finder finder, ClusterMapItemActivityNavigationModel target, Object source) {
    BaseActivityNavigationModel__ExtraBinder.bind(finder, target, source);
    Object object = finder.getExtra(source, "clusterItem");
    // A missing clusterItem extra is allowed and leaves the field unchanged.
    if (object != null) {
      target.clusterItem = (SimpleClusterItem) object;
    }
    object = finder.getExtra(source, "trackRes");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'trackRes' for field 'trackRes' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // Unboxing to int needs a non-null Integer, hence the check above.
    target.trackRes = ((Integer) object).intValue();
  }
}
