/*
 * Fills a CollectionDelegationActivityNavigationModel from Intent extras through Dart's finder.
 * The base model's extras are bound first, then the required "details" extra is read and cast.
 */
package au.com.zenroto.android.feature.collectiondelegation;

import au.com.zenroto.android.feature.base.activity.BaseActivityNavigationModel__ExtraBinder;
import au.com.zenroto.android.feature.collectiondelegation.model.CollectionDelegationDetails;

import dart.Dart;

public class CollectionDelegationActivityNavigationModel__ExtraBinder {
  public static void bind(final Dart.Finder finder,
      final CollectionDelegationActivityNavigationModel target, final Object source) {
    BaseActivityNavigationModel__ExtraBinder.bind(finder, target, source);
    Object details = finder.getExtra(source, "details");
    // A missing extra fails here with an exception instead of leaving details null; a value of
    // another type fails at the cast below.
    if (details == null) {
      throw new IllegalStateException("Required extra with key 'details' for field 'details' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.details = (CollectionDelegationDetails) details;
  }
}
