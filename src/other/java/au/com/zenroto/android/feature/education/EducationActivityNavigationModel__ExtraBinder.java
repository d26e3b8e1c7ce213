/*
 * Copies intent extras into an EducationActivityNavigationModel. The base model's extras are bound
 * first, then the required education type, then two optional boolean flags.
 */
package au.com.zenroto.android.feature.education;

import au.com.zenroto.android.feature.base.activity.BaseActivityNavigationModel__ExtraBinder;

import dart.Dart;

public class EducationActivityNavigationModel__ExtraBinder {

    public static void bind(final Dart.Finder finder, final EducationActivityNavigationModel target, final Object source) {
        BaseActivityNavigationModel__ExtraBinder.bind(finder, target, source);
        Object value = finder.getExtra(source, "educationType");
        // A missing educationType fails fast with IllegalStateException instead of leaving type
        // null.
        if (value == null) throw new IllegalStateException("Required extra with key 'educationType' for field 'type' was not found. If this extra is optional add '@Nullable' annotation.");
        target.type = (au.com.zenroto.android.feature.education.EducationType) value;
        value = finder.getExtra(source, "is_deep_link_flag");
        // An absent flag leaves isDeepLink unchanged, and the same holds for isModalScreen below.
        if (value != null) {
            target.isDeepLink = (java.lang.Boolean) value;
        }
        value = finder.getExtra(source, "isModalScreen");
        if (value != null) {
            target.isModalScreen = (java.lang.Boolean) value;
        }
    }

}
