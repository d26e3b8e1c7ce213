/*
 * Copies the required details extra from an intent source into a navigation model. Before that,
 * the base model binder fills the inherited fields through the same finder and source, so one call
 * covers the whole model hierarchy.
 */
package au.com.zenroto.android.feature.collectiondelegation.ui;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivityNavigationModel__ExtraBinder;
import au.com.zenroto.android.feature.collectiondelegation.model.CollectionDelegationDetails;

import dart.Dart;

public class CollectionDelegationActivityNavigationModel__ExtraBinder
{
    public static void bind(final Dart.Finder finder, final CollectionDelegationActivityNavigationModel target, final Object source) {
        BaseActivityNavigationModel__ExtraBinder.bind(finder, target, source);
        final Object extraKEY = finder.getExtra(source, "details");
        if (extraKEY != null) {
            target.details = (CollectionDelegationDetails)extraKEY;
            return;
        }
        // A missing or null details extra fails fast here, so the field is never left null for
        // later code to trip over.
        throw new IllegalStateException("Required extra with key 'details' for field 'details' was not found. If this extra is optional add '@Nullable' annotation.");
    }
}
