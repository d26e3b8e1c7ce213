/*
 * Sets CollectionDelegationFlow's application context, delegation details and source track from
 * the scope, then calls initFlow once all three are in place.
 */
package au.com.zenroto.android.feature.collectiondelegation.ui.flow;

import android.app.Application;

import au.com.zenroto.android.feature.collectiondelegation.model.CollectionDelegationDetails;

import toothpick.MemberInjector;
import toothpick.Scope;

// Member injector for CollectionDelegationFlow
public final class CollectionDelegationFlow__MemberInjector implements MemberInjector<CollectionDelegationFlow> {
  @Override 
  public void inject(CollectionDelegationFlow target, Scope scope) {
    target.context = scope.getInstance(Application.class);
    target.collectionDelegationDetails = scope.getInstance(CollectionDelegationDetails.class);
    // The name acts as a qualifier, which keeps this String binding apart from any other String in
    // the scope.
    target.sourceTrack = scope.getInstance(String.class, "au.com.zenroto.android.feature.collectiondelegation.ui.flow.CollectionDelegationSourceTrack");
    target.initFlow();
  }
}
