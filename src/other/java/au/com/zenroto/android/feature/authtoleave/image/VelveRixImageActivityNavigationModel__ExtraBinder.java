/*
 * Copies launch extras into a VelveRixImageActivityNavigationModel. The base model's extras are
 * bound first, then four String fields are read by key through the Dart finder. The keys imageUrl
 * and articleId are required, and binding throws IllegalStateException when either is absent. The
 * keys timeStamp and dpId are optional.
 */
package au.com.zenroto.android.feature.authtoleave.image;

import au.com.zenroto.android.feature.base.activity.BaseActivityNavigationModel__ExtraBinder;

import dart.Dart;

public class VelveRixImageActivityNavigationModel__ExtraBinder {

    public static void bind(final Dart.Finder finder, final VelveRixImageActivityNavigationModel target, final Object source) {
        BaseActivityNavigationModel__ExtraBinder.bind(finder, target, source);
        java.lang.Object extra;
        extra = finder.getExtra(source, "imageUrl");
        // A null from the finder counts as missing. Because base fields were already bound, a
        // throw here leaves the model only partly filled.
        if (extra != null) {
            target.imageUrl = (java.lang.String) extra;

        } else {
            throw new IllegalStateException("Required extra with key 'imageUrl' for field 'imageUrl' was not found. If this extra is optional add '@Nullable' annotation.");
        }

        extra = finder.getExtra(source, "articleId");
        if (extra != null) {
            target.articleId = (java.lang.String) extra;

        } else {
            throw new IllegalStateException("Required extra with key 'articleId' for field 'articleId' was not found. If this extra is optional add '@Nullable' annotation.");
        }

        // Optional: when this extra is absent, no assignment happens and the field keeps its prior
        // value.
        extra = finder.getExtra(source, "timeStamp");
        if (extra != null) {
            target.timeStamp = (java.lang.String) extra;

        }

        extra = finder.getExtra(source, "dpId");
        if (extra != null) {
            target.dpId = (java.lang.String) extra;

        }
    }

}
