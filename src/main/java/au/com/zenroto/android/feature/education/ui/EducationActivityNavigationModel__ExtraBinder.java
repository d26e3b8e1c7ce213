/*
 * Copies intent extras into an EducationActivityNavigationModel: it lets the base binder fill the
 * inherited fields first, then reads one required key and two optional keys by name from the same
 * source.
 */
package au.com.zenroto.android.feature.education.ui;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivityNavigationModel__ExtraBinder;
import au.com.zenroto.android.feature.education.model.EducationType;

import dart.Dart;

public class EducationActivityNavigationModel__ExtraBinder {

  public static void bind(final Dart.Finder finder, final EducationActivityNavigationModel target, Object source) {
    BaseActivityNavigationModel__ExtraBinder.bind(finder, target, source);
    Object value = null;
    value = finder.getExtra(source, "educationType");
    if (value != null) {
      target.type = (EducationType) (value);
    } else {
      throw new IllegalStateException("Required extra with key 'educationType' for field 'type' was not found. If this extra is optional" +
        " add '@Nullable' annotation.");
    }
    
    value = finder.getExtra(source, "is_deep_link_flag");
    // These are optional flags: when the extra is absent, the field keeps whatever value it
    // already had.
    if (value != null) {
      target.isDeepLink = (Boolean) (value);
    }
    
    value = finder.getExtra(source, "isModalScreen");
    if (value != null) {
      target.isModalScreen = (Boolean) (value);
    }
    
  }
}
