/*
 * Fills a FindLocationDetailsActivityNavigationModel from extras after the base binder has run.
 * All five extras here are optional. A missing key is simply skipped, and its field keeps whatever
 * value it held before, so no exception is raised for absent data.
 */
package au.com.zenroto.android.feature.locations;

import au.com.zenroto.android.feature.base.activity.BaseActivityNavigationModel__ExtraBinder;
import au.com.zenroto.android.feature.locations.model.locations.LocationPoint;

import dart.Dart;

@SuppressWarnings("ALL")
public class FindLocationDetailsActivityNavigationModel__ExtraBinder {
  public static void bind(Dart.Finder finder, FindLocationDetailsActivityNavigationModel target, Object source) {
    BaseActivityNavigationModel__ExtraBinder.bind(finder, target, source);
    // A present extra of another type fails this cast with ClassCastException; only absence is
    // tolerated.
    Object object = finder.getExtra(source, "locationPoint");
    if (object != null) {
      target.locationPoint = (LocationPoint) object;
    }
    object = finder.getExtra(source, "workCentreId");
    if (object != null) {
      target.workCentreId = (java.lang.String) object;
    }
    object = finder.getExtra(source, "deliveryPointId");
    if (object != null) {
      target.deliveryPointId = (java.lang.String) object;
    }
    object = finder.getExtra(source, "deliveryPointType");
    if (object != null) {
      target.deliveryPointType = (java.lang.String) object;
    }
    object = finder.getExtra(source, "finishAfterDelete");
    if (object != null) {
      target.finishAfterDelete = (java.lang.Boolean) object;
    }
  }
}
