package au.com.zenroto.android.feature.locations.ui;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivityNavigationModel__ExtraBinder;
import au.com.zenroto.android.feature.locations.model.LocationPoint;

import dart.Dart;

/**
 * Fills a FindLocationDetailsActivityNavigationModel from intent extras after the base model's
 * binder has run. All five extras read here are optional: a missing key leaves that field at its
 * current value, so none of these lookups throws on absence. A value of the wrong type still fails
 * its cast.
 */
public class FindLocationDetailsActivityNavigationModel__ExtraBinder {

  public static void bind(final Dart.Finder finder, final FindLocationDetailsActivityNavigationModel target, final Object source) {
    BaseActivityNavigationModel__ExtraBinder.bind(finder, target, source);

    Object extra;
    extra = finder.getExtra(source, "locationPoint");
    if (extra != null) {
      target.locationPoint = (LocationPoint) (extra);
    }

    extra = finder.getExtra(source, "workCentreId");
    if (extra != null) {
      target.workCentreId = (String) (extra);
    }

    extra = finder.getExtra(source, "deliveryPointId");
    if (extra != null) {
      target.deliveryPointId = (String) (extra);
    }

    extra = finder.getExtra(source, "deliveryPointType");
    if (extra != null) {
      target.deliveryPointType = (String) (extra);
    }

    extra = finder.getExtra(source, "finishAfterDelete");
    if (extra != null) {
      target.finishAfterDelete = (Boolean) (extra);
    }

  }

}
