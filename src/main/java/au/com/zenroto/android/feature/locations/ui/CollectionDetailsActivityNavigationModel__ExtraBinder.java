package au.com.zenroto.android.feature.locations.ui;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivityNavigationModel__ExtraBinder;

import dart.Dart;

/**
 * Copies intent extras into a CollectionDetailsActivityNavigationModel, after first letting the
 * base model's binder read the extras it owns.
 */
public class CollectionDetailsActivityNavigationModel__ExtraBinder {

  public static void bind(final Dart.Finder finder, final CollectionDetailsActivityNavigationModel target, final Object source) {
    BaseActivityNavigationModel__ExtraBinder.bind(finder, target, source);

    Object extra;
    extra = finder.getExtra(source, "consignmentOrArticleId");
    // A missing consignmentOrArticleId or isMulti throws IllegalStateException and stops binding,
    // so any later extras are not read. workCenterId is optional and keeps its field default when
    // absent.
    if (extra == null) {
      throw new IllegalStateException("Required extra with key 'consignmentOrArticleId' for field 'consignmentOrArticleId' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.consignmentOrArticleId = (String) (extra);

    extra = finder.getExtra(source, "workCenterId");
    if (extra != null) {
      target.workCenterId = (String) (extra);
    }

    extra = finder.getExtra(source, "isMulti");
    if (extra == null) {
      throw new IllegalStateException("Required extra with key 'isMulti' for field 'isMulti' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // The cast assumes the extra was stored as a boolean; a value of any other type throws
    // ClassCastException here.
    target.isMulti = (Boolean) (extra);

  }

}
