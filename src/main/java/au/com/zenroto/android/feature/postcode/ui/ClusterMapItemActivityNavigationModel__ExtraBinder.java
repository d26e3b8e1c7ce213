/*
 * Copies intent extras into a ClusterMapItemActivityNavigationModel after the base model's extras
 * have been bound.
 */
package au.com.zenroto.android.feature.postcode.ui;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivityNavigationModel__ExtraBinder;
import au.com.zenroto.android.feature.postcode.model.SimpleClusterItem;

import dart.Dart;

public class ClusterMapItemActivityNavigationModel__ExtraBinder {
  public static void bind(final Dart.Finder finder, final ClusterMapItemActivityNavigationModel target, Object source) {
    BaseActivityNavigationModel__ExtraBinder.bind(finder, target, source);
    Object extra;
    extra = finder.getExtra(source, "clusterItem");
    // clusterItem is optional, so an absent extra leaves the field at its current value.
    if (extra != null) {
      target.clusterItem = (SimpleClusterItem) extra;
    }
    extra = finder.getExtra(source, "trackRes");
    // trackRes is required; if it is missing, binding stops with IllegalStateException after the
    // base extras and clusterItem are already set.
    if (extra != null) {
      target.trackRes = (Integer) extra;
    } else {
      throw new IllegalStateException("Required extra with key 'trackRes' for field 'trackRes' was not found. If this extra is optional add '@Nullable' annotation.");
    }
  }
}
