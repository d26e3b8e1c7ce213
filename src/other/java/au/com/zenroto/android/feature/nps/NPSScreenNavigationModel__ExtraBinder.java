/*
 * Copies intent extras into an NPSScreenNavigationModel, first letting the base binder fill
 * inherited fields, then reading this model's own keys.
 */
package au.com.zenroto.android.feature.nps;

import au.com.zenroto.android.feature.base.activity.BaseActivityNavigationModel__ExtraBinder;

import dart.Dart;

public class NPSScreenNavigationModel__ExtraBinder {
  
  public static void bind(final Dart.Finder finder, final NPSScreenNavigationModel target, Object source) {
    
    BaseActivityNavigationModel__ExtraBinder.bind(finder, target, source);
    Object value = null;
    
    value = finder.getExtra(source, "id");
    // A missing 'id' extra throws, since consignmentId is required; the cast below also fails if
    // the extra is not a String.
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'id' for field 'consignmentId' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.consignmentId = (String) (value);
    
    value = finder.getExtra(source, "eddStatus");
    // eddStatus is optional: when the extra is absent the field keeps whatever value it already
    // had.
    if (value != null) {
      target.eddStatus = (String) (value);
    }
  }
}
